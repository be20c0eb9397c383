/*
 * Handles the plugin's single command. A first argument of exactly "reload" reloads the
 * configuration and then the announcer, and confirms it. Anything else, including no argument,
 * answers with the usage message. Tab completion offers only "reload".
 */
package pro.dallavan.commands;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

import pro.dallavan.YooAnnounce;
import pro.dallavan.managers.ConfigManager;

public class MainCommand implements CommandExecutor, TabCompleter {

    private final YooAnnounce plugin;

    public MainCommand(YooAnnounce plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        ConfigManager configManager = plugin.getConfigManager();
        String message = "usage";

        // Matched case-sensitively, and any words after "reload" are ignored, so "reload x" still
        // reloads while "Reload" prints the usage.
        if (args.length > 0 && args[0].equals("reload")) {
            configManager.load();
            plugin.getAnnounceManager().reload();
            message = "reload";
        }

        // The chosen key picks the message text, and the configured prefix is always put in front
        // of it.
        sender.sendMessage(configManager.getPrefix().append(configManager.getMessage(message)));
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Offers reload for any prefix of it, including an empty word: "re" gives [reload], "x"
        // gives [].
        return args.length == 1 && "reload".startsWith(args[0]) ? List.of("reload") : List.of();
    }
}
