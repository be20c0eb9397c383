/*
 * Bukkit plugin entry point that loads settings, starts the rotating announcement broadcast,
 * registers the yoo-announce command and prints a colored startup banner to the console. onEnable
 * has a required order: ConfigManager must be loaded before AnnounceManager.start, because start
 * reads the groups and the interval through getConfigManager. One MainCommand instance serves as
 * both executor and tab completer. The getters let other classes reach the two managers.
 */
package pro.dallavan;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.TextColor;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

import pro.dallavan.commands.MainCommand;
import pro.dallavan.managers.AnnounceManager;
import pro.dallavan.managers.ConfigManager;

public final class YooAnnounce extends JavaPlugin {
    // Фирменный фиолетовый цвет
    private static final TextColor MAIN_COLOR = TextColor.fromHexString("#8c78ff");

    private ConfigManager configManager;
    private AnnounceManager announceManager;

    @Override
    public void onEnable() {
        // 1. Менеджер конфигов
        this.configManager = new ConfigManager(this);
        // Must run before announceManager.start, which reads announcement groups and the interval
        // from this manager.
        configManager.load();

        // 2. Менеджер анонсов
        this.announceManager = new AnnounceManager(this);
        announceManager.start();

        // 3. Команда
        MainCommand mainCommand = new MainCommand(this);
        PluginCommand pluginCommand = getCommand("yoo-announce");
        // getCommand returns null when the command is not declared in plugin.yml, so the plugin
        // still enables, only without its command.
        if (pluginCommand != null) {
            pluginCommand.setExecutor(mainCommand);
            pluginCommand.setTabCompleter(mainCommand);
        } else {
            getLogger().severe("Command 'yoo-announce' not found in plugin.yml!");
        }

        Component start = Component.text("[Yoo-Announce] ", MAIN_COLOR);

        ConsoleCommandSender console = Bukkit.getConsoleSender();

        console.sendMessage(Component.text("[Yoo-Announce] =====================", MAIN_COLOR));
        console.sendMessage(start.append(Component.text("Yoo Announce v" + getDescription().getVersion() + " successfully loaded!", NamedTextColor.WHITE)));
        console.sendMessage(start.append(Component.text("Developed ExampleDev / SampleAuthor", NamedTextColor.WHITE)));
        console.sendMessage(Component.text("[Yoo-Announce] =====================", MAIN_COLOR));
    }

    @Override
    public void onDisable() {
        // The null check covers onDisable being reached before onEnable assigned the manager.
        if (announceManager != null) announceManager.stop();
    }

    public ConfigManager getConfigManager() { return configManager; }
    public AnnounceManager getAnnounceManager() { return announceManager; }
}
