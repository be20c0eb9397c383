// Stand-in for Paper's API.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
