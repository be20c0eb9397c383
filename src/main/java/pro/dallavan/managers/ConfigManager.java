/*
 * Reads plugin settings from config.yml and player-facing text from a per-language YAML file. load
 * must run before getMessage or getPrefix, because langConfig is null until then. load copies the
 * default config and the bundled en_US and ru_RU files into the data folder without overwriting
 * existing ones. It then loads the file named by the lang key, falling back to en_US.yml.
 * getAnnounceGroups and getInterval read the main config on every call.
 */
package pro.dallavan.managers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.kyori.adventure.text.Component;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import pro.dallavan.YooAnnounce;
import pro.dallavan.utils.MessageUtils;

public class ConfigManager {

    private final YooAnnounce plugin;
    private FileConfiguration langConfig;

    public ConfigManager(YooAnnounce plugin) {
        this.plugin = plugin;
    }

    public void load() {
        plugin.saveDefaultConfig();
        // Re-reads config.yml from disk so edits apply when load is called again.
        plugin.reloadConfig();

        File langFolder = new File(plugin.getDataFolder(), "lang");
        if (!langFolder.exists()) langFolder.mkdirs();

        String[] languages = {"en_US.yml", "ru_RU.yml"};

        for (String langName : languages) {
            File langFile = new File(langFolder, langName);
            if (!langFile.exists()) {
                // With false, existing files are left as they are, and only missing copies are
                // restored.
                plugin.saveResource("lang/" + langName, false);
            }
        }

        // The value is a file name without the extension, so "ru_RU" selects lang/ru_RU.yml.
        String selectedLang = plugin.getConfig().getString("lang", "en_US");

        File activeLangFile = new File(langFolder, selectedLang + ".yml");

        if (!activeLangFile.exists()) {
            plugin.getLogger().warning("Language file " + selectedLang + ".yml not found! Falling back to en_US.yml");
            activeLangFile = new File(langFolder, "en_US.yml");
        }

        langConfig = YamlConfiguration.loadConfiguration(activeLangFile);
    }

    public Component getMessage(String path) {
        // Message keys are nested under messages, so path "x" reads "messages.x".
        String text = langConfig.getString("messages." + path);
        return MessageUtils.parse(text);
    }

    public Component getPrefix() {
        return MessageUtils.parse(langConfig.getString("prefix", "[Yoo-Announce] "));
    }

    public List<List<String>> getAnnounceGroups() {
        List<List<String>> groups = new ArrayList<>();
        if (plugin.getConfig().isConfigurationSection("groups")) {
            Set<String> keys = plugin.getConfig().getConfigurationSection("groups").getKeys(false);
            // Each child of groups becomes one group, in the order getKeys returns them. Children
            // that are empty or not string lists give an empty list and are skipped.
            for (String key : keys) {
                List<String> lines = plugin.getConfig().getStringList("groups." + key);
                if (!lines.isEmpty()) groups.add(lines);
            }
        }
        return groups;
    }

    public long getInterval() {
        // The interval is in seconds, read from the key "intervals"; AnnounceManager turns it into
        // ticks, and it defaults to 30.
        return plugin.getConfig().getLong("intervals", 30L);
    }
}
