// Stand-in for Bukkit's Bukkit: one world, the online players and the server's parts.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	private static final World world = new World("world");
	private static List<Player> players;
	private static PluginManager pluginManager;
	private static BukkitScheduler scheduler;
	public static boolean running;

	/** Starts an empty server. */
	public static void reset() {
		players = new ArrayList<>();
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
		running = true;
	}

	public static PluginManager getPluginManager() { return pluginManager; }
	public static BukkitScheduler getScheduler() { return scheduler; }
	public static List<Player> getOnlinePlayers() { return players; }
	public static World getWorld(String name) { return world.name.equals(name) ? world : null; }
	public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }

	/** Prints once what every online player and the server log show. */
	public static void broadcastMessage(String message) { System.out.println(message); }

	public static void shutdown() {
		System.out.println("Stopping the server");
		running = false;
	}
}
