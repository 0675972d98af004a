// Stand-in for Bukkit's BukkitScheduler.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
	private long now;
	private int ids;

	public BukkitTask runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		return runTaskTimer(plugin, task, delay, 0);
	}

	// A delay below one tick waits for the next tick.
	public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		BukkitTask scheduled = new BukkitTask(++ids, task, now + Math.max(1, delay), period);
		tasks.add(scheduled);
		return scheduled;
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return runTaskLater(plugin, task, delay).getTaskId();
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		return runTaskTimer(plugin, task, delay, period).getTaskId();
	}

	public void cancelTask(int id) {
		for (BukkitTask task : tasks) {
			if (task.id == id) {
				task.cancel();
			}
		}
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			now++;
			for (BukkitTask task : new ArrayList<BukkitTask>(tasks)) {
				if (!task.cancelled && task.next == now) {
					// A period of zero or less runs once, while Bukkit repeats a zero period every
					// tick.
					task.cancelled = task.period <= 0;
					task.next += task.period;
					task.task.run();
				}
			}
			tasks.removeIf(task -> task.cancelled);
		}
	}
}
