// Stand-in for Bukkit's BukkitScheduler: repeating tasks on a tick clock that the console advances.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
	/** Per task: the next tick it runs at and its period. */
	private final Map<Integer, long[]> due = new LinkedHashMap<>();
	private long tick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		int id = due.size() + 1;
		tasks.put(id, task);
		due.put(id, new long[] {tick + Math.max(delay, 1), period});
		return id;
	}

	public void cancelTask(int id) { tasks.remove(id); }

	/** Runs so many ticks, or until the server shuts down. */
	public void run(long ticks) {
		for (long end = tick + ticks; tick < end && Bukkit.running;) {
			tick++;
			for (int id : new ArrayList<>(tasks.keySet())) {
				long[] next = due.get(id);
				if (!tasks.containsKey(id) || next[0] > tick)
					continue;
				next[0] += next[1];
				try {
					tasks.get(id).run();
				} catch (RuntimeException e) {
					System.out.println("Task " + id + " threw " + e);
				}
			}
		}
	}
}
