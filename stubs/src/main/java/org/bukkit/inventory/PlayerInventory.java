// Stand-in for Bukkit's PlayerInventory: 36 slots and the armour apart.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public ItemStack[] armor = new ItemStack[4];

	public PlayerInventory() { super(36, "Inventory"); }
	public void setArmorContents(ItemStack[] armor) { this.armor = armor; }
}
