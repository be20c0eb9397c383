/*
 * Broadcasts configured announcement groups in rotation. start reads the group list and interval
 * from ConfigManager once and schedules a repeating asynchronous task. Each run sends every line
 * of one group to all online players and to the console, then moves to the next group. Config
 * changes reach the task only through reload, which stops the task and starts a new one.
 */
package pro.dallavan.managers;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

import pro.dallavan.YooAnnounce;
import pro.dallavan.utils.MessageUtils;

public class AnnounceManager {

    private final YooAnnounce plugin;
    private BukkitTask task;
    /**
     * Points at the next group to send. It is not reset by reload and wraps to 0 once it passes
     * the end, including when a reload shrinks the list.
     */
    private int currentGroupIndex = 0;
    private static final TextColor MAIN_COLOR = TextColor.fromHexString("#8c78ff");

    public AnnounceManager(YooAnnounce plugin) {
        this.plugin = plugin;
    }

    public void reload() {
        stop();
        start();
    }

    public void start() {
        List<List<String>> groups = plugin.getConfigManager().getAnnounceGroups();
        long interval = plugin.getConfigManager().getInterval();

        // With no groups, no task is scheduled.
        if (groups.isEmpty()) return;

        // The period is in ticks at 20 per second, so an interval of 30 gives 600 ticks; the first
        // run has no delay. Runs are serialized on this object.
        task = Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, () -> { synchronized (this) {
            if (groups.isEmpty()) return;

            // Wraps after the last group: with 3 groups the order is 0, 1, 2, 0.
            if (currentGroupIndex >= groups.size()) {
                currentGroupIndex = 0;
            }

            List<String> group = groups.get(currentGroupIndex);

            for (String line : group) {
                Component message = MessageUtils.parse(line);

                for (Player player : Bukkit.getOnlinePlayers()) {
                    player.sendMessage(message);
                }

                Component consolePrefix = Component.text("[Yoo-Announce] ", MAIN_COLOR);
                Bukkit.getConsoleSender().sendMessage(consolePrefix.append(message));
            }

            currentGroupIndex++;

        }}, 0L, interval * 20L);
    }

    public void stop() {
        if (task != null && !task.isCancelled()) {
            task.cancel();
        }
    }
}
