// Stand-in for Paper's API and server, run on console lines.
package org.bukkit;

import java.util.*;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;

public final class Bukkit {
    private static final ConsoleCommandSender CONSOLE = message -> print("Console", message);
    private static List<Player> players = List.of();

    public static ConsoleCommandSender getConsoleSender() { return CONSOLE; }
    public static List<Player> getOnlinePlayers() { return players; }

    public static BukkitScheduler getScheduler() {
        // Ignores the plugin and treats a tick as 50 ms on a new daemon timer, while Paper's
        // scheduler tracks each task under its plugin.
        return (plugin, task, delay, period) -> new BukkitTask(task, delay * 50, period * 50);
    }

    private static void print(String name, Component message) {
        System.out.println(name + ": " + PlainTextComponentSerializer.plainText().serialize(message));
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = load(args);
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) dispatch(plugin, line);
        plugin.onDisable();
    }

    public static JavaPlugin load(String... playerNames) throws Exception {
        players = Arrays.stream(playerNames).map(name -> (Player) message -> print(name, message)).toList();
        String main = new PluginDescriptionFile(Bukkit.class.getResourceAsStream("/plugin.yml")).getMain();
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    /**
     * Unlike Paper's dispatchCommand, no permission is checked.
     */
    public static void dispatch(JavaPlugin plugin, String line) {
        String[] words = line.replace("\t", "").split(" ", -1);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) System.out.println("Unknown command: " + words[0]);
        else if (line.endsWith("\t")) System.out.println(command.getTabCompleter().onTabComplete(CONSOLE, command, words[0], args));
        else command.getExecutor().onCommand(CONSOLE, command, words[0], args);
    }
}
