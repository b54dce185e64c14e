// Stand-in for Bukkit's BukkitScheduler: repeating tasks on a tick clock that the console advances.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	/** Task id n is at index n - 1; a cancelled task is null. */
	private final List<Runnable> tasks = new ArrayList<>();
	/** Per task: the next tick it runs at and its period. */
	private final List<long[]> due = new ArrayList<>();
	private long tick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
		due.add(new long[] {tick + Math.max(delay, 1), period});
		return tasks.size();
	}

	public void cancelTask(int id) { tasks.set(id - 1, null); }

	/** Runs so many ticks, or until the server shuts down. */
	public void run(long ticks) {
		for (long end = tick + ticks; tick < end && Bukkit.running;) {
			tick++;
			for (int i = 0; i < tasks.size(); i++)
				if (tasks.get(i) != null && due.get(i)[0] <= tick) {
					due.get(i)[0] += due.get(i)[1];
					try {
						tasks.get(i).run();
					} catch (RuntimeException e) {
						System.out.println("Task " + (i + 1) + " threw " + e);
					}
				}
		}
	}
}
