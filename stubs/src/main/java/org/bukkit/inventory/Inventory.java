// Stand-in for Bukkit's Inventory: slots under a title.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	public final ItemStack[] items;
	private final String title;

	/**
	 * Any size is accepted here; Bukkit demands multiples of nine.
	 */
	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() { return items.length; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public void clear() { Arrays.fill(items, null); }
	@Override public String toString() { return title + " " + Arrays.toString(items); }
}
