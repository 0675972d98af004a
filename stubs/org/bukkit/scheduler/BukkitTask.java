// Stand-in for Bukkit's BukkitTask.
package org.bukkit.scheduler;

/**
 * A class here, while Bukkit's BukkitTask is an interface that also declares getOwner and isSync.
 */
public class BukkitTask {
	final int id;
	final Runnable task;
	final long period;
	long next;
	boolean cancelled;

	BukkitTask(int id, Runnable task, long next, long period) {
		this.id = id;
		this.task = task;
		this.next = next;
		this.period = period;
	}

	public int getTaskId() {
		return id;
	}

	public void cancel() {
		cancelled = true;
	}
}
