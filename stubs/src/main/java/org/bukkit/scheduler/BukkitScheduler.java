// Stand-in for the Bukkit 1.8.8 API BukkitScheduler (see README). Every task, sync or async,
// runs only when the server ticks: a task is due max(1, delay) ticks after it is scheduled.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Keeps one list of tasks; tick collects the due ones under the lock, then runs them outside it,
 * dropping one-shot tasks first. Unlike Bukkit, async tasks run on the thread calling tick, and a
 * period of zero runs only once where Bukkit repeats every tick.
 */
public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long now;
    private int nextId = 1;

    private synchronized Task add(Plugin plugin, Runnable runnable, long delay, long period, boolean sync) {
        Task task = new Task(nextId++, plugin, runnable, now + Math.max(1, delay), period, sync);
        tasks.add(task);
        return task;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return add(plugin, task, 0, -1, true);
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, -1, true);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return add(plugin, task, delay, period, true);
    }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return add(plugin, task, delay, period, false);
    }

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, -1, true).getTaskId();
    }

    public synchronized void cancelTasks(Plugin plugin) {
        for (Task task : new ArrayList<>(tasks)) {
            if (task.owner == plugin) {
                task.cancel();
            }
        }
    }

    public synchronized List<BukkitTask> getPendingTasks() {
        return new ArrayList<>(tasks);
    }

    /** Runs the tasks due at this tick, in the order they were scheduled. */
    public void tick(long tick) {
        List<Task> due = new ArrayList<>();
        synchronized (this) {
            now = tick;
            for (Task task : tasks) {
                if (task.next <= tick) {
                    due.add(task);
                }
            }
        }
        for (Task task : due) {
            if (task.cancelled) {
                continue;
            }
            if (task.period > 0) {
                task.next = tick + task.period;
            } else {
                task.cancel();
            }
            try {
                task.runnable.run();
            } catch (RuntimeException e) {
                task.owner.getLogger().severe("Task #" + task.id + " generated an exception: " + e);
                e.printStackTrace();
            }
        }
    }

    private class Task implements BukkitTask {
        final int id;
        final Plugin owner;
        final Runnable runnable;
        final long period;
        final boolean sync;
        long next;
        boolean cancelled;

        Task(int id, Plugin owner, Runnable runnable, long next, long period, boolean sync) {
            this.id = id;
            this.owner = owner;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
            this.sync = sync;
        }

        @Override
        public int getTaskId() {
            return id;
        }

        @Override
        public Plugin getOwner() {
            return owner;
        }

        @Override
        public boolean isSync() {
            return sync;
        }

        @Override
        public void cancel() {
            synchronized (BukkitScheduler.this) {
                cancelled = true;
                tasks.remove(this);
            }
        }
    }
}
