// Stand-in for Paper's API.
package org.bukkit.command;

public class PluginCommand extends Command {
    /**
     * Starts null here, while Paper's defaults to the owning plugin.
     */
    private CommandExecutor executor;
    private TabCompleter completer;

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    public void setTabCompleter(TabCompleter completer) { this.completer = completer; }
    public CommandExecutor getExecutor() { return executor; }
    public TabCompleter getTabCompleter() { return completer; }
}
