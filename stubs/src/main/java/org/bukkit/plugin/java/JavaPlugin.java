// Stand-in for Paper's API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    public void onEnable() {}
    public void onDisable() {}
    public PluginDescriptionFile getDescription() { return description; }
    /**
     * A plain named logger, without the plugin-name prefix that Paper's logger adds.
     */
    public Logger getLogger() { return Logger.getLogger(description.getName()); }
    public File getDataFolder() { return new File("plugins", description.getName()); }
    /**
     * Null until reloadConfig runs, with no defaults from the jar, while Paper's loads on the
     * first call.
     */
    public FileConfiguration getConfig() { return config; }
    public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml")); }
    public void saveDefaultConfig() { saveResource("config.yml", false); }

    public PluginCommand getCommand(String name) {
        return description.isConfigurationSection("commands." + name) ? commands.computeIfAbsent(name, key -> new PluginCommand()) : null;
    }

    public void saveResource(String path, boolean replace) {
        File file = new File(getDataFolder(), path);
        if (file.exists() && !replace) return;
        file.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/" + path)) {
            Files.write(file.toPath(), in.readAllBytes());
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
