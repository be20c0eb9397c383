// Stand-in for Paper's API: a thread of its own, ended by cancel().
package org.bukkit.scheduler;

import java.util.*;

public class BukkitTask {
    private final Timer timer = new Timer(true);
    private boolean cancelled;

    public BukkitTask(Runnable task, long delayMillis, long periodMillis) {
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() { task.run(); }
        }, delayMillis, periodMillis);
    }

    public void cancel() {
        cancelled = true;
        timer.cancel();
    }

    public boolean isCancelled() { return cancelled; }
}
