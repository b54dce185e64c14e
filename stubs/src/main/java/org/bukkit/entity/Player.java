// Stand-in for Bukkit's Player: prints what the player's screen would show.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends Entity implements CommandSender {
	public final String name;
	public final Set<Player> hidden = new HashSet<>();
	public final PlayerInventory inventory = new PlayerInventory();
	public Location location;
	public Inventory open;
	public double health = 20;
	public int food = 20, level;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getDisplayName() { return name; }
	public Location getLocation() { return location; }
	public PlayerInventory getInventory() { return inventory; }
	/**
	 * Any value is taken, unlike Bukkit, which rejects health below 0 or above the maximum.
	 */
	public void setHealth(double health) { this.health = health; }
	public void setFoodLevel(int food) { this.food = food; }
	public void setLevel(int level) { this.level = level; }

	@Override public void sendMessage(String message) { show(message); }

	public void teleport(Location to) {
		location = Objects.requireNonNull(to, "location");
		show("teleported to " + to);
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		show("opens " + inventory);
	}

	public void kickPlayer(String reason) {
		Bukkit.getOnlinePlayers().remove(this);
		show("kicked: " + reason);
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
		show("no longer sees " + player.name);
	}

	private void show(String text) { System.out.println("[" + name + "] " + text); }
}
