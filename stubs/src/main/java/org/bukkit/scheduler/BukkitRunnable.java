// Stand-in for the Bukkit 1.8.8 API BukkitRunnable (see README).
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Keeps its task; unlike Bukkit, which throws, it allows rescheduling and ignores cancel before
 * scheduling.
 */
public abstract class BukkitRunnable implements Runnable {
    private BukkitTask task;

    public synchronized void cancel() {
        if (task != null) {
            task.cancel();
        }
    }

    private synchronized BukkitTask keep(BukkitTask task) {
        this.task = task;
        return task;
    }

    public BukkitTask runTask(Plugin plugin) {
        return keep(Bukkit.getScheduler().runTask(plugin, this));
    }

    public BukkitTask runTaskLater(Plugin plugin, long delay) {
        return keep(Bukkit.getScheduler().runTaskLater(plugin, this, delay));
    }

    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        return keep(Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period));
    }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        return keep(Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, this, delay, period));
    }
}
