/*
 * Helpers for the game: an inclusive random integer, plain item stacks, and a reset that empties a
 * player's inventory and armour and restores health, food and level.
 */
package de.pelvodor.main;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Utils {

	private Random random=new Random();

	/**
	 * Both bounds are inclusive.
	 */
	public int rndInt(int min, int max) {
		// For min 1 and max 3, nextInt(3) gives 0 to 2, so the result is 1 to 3.
		return min+random.nextInt(max-min+1);
	}

	public ItemStack create(Material material, int amount) {
		return new ItemStack(material, amount);
	}

	public void clearPlayer(Player p) {
		p.getInventory().clear();
		p.getInventory().setArmorContents(new ItemStack[4]);
		p.setHealth(20);
		p.setFoodLevel(20);
		p.setLevel(0);
	}
}
