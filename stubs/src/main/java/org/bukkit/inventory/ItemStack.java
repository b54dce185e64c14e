// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Without equals, only the same object matches, unlike Bukkit's ItemStack, which compares type and
 * amount.
 */
public class ItemStack {
	public final Material type;
	public final int amount;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	@Override public String toString() { return type + " x" + amount; }
}
