// Stand-in for Bukkit's Material: the blocks and items that the plug-in and the console name.
package org.bukkit;

public enum Material {
	NOTE_BLOCK, STONE, WOOD_AXE, STONE_SWORD, IRON_SWORD, GOLD_BOOTS, GOLD_CHESTPLATE, LEATHER_BOOTS, CARROT,
	IRON_HELMET, IRON_CHESTPLATE, COOKED_FISH, APPLE, EXP_BOTTLE, BOW, ARROW, IRON_BOOTS, DIAMOND, STICK,
	IRON_INGOT, GOLD_INGOT, GOLD_SWORD, DIAMOND_AXE
}
