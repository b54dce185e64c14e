/*
 * Makes note blocks behave as loot chests during a round. The first right-click on a note block by
 * a living player builds a 27-slot inventory from a freshly rolled loot pool and caches it by
 * block location. Later clicks on that block, by anyone eligible, open the same cached inventory,
 * so its contents are shared and persist across openings.
 */
package de.pelvodor.template.listener;

import de.pelvodor.main.Gamestate;
import de.pelvodor.main.Template;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ChestListener implements Listener{
	
	/**
	 * One inventory per clicked block, kept for the plugin's lifetime, which lets a chest's
	 * contents persist between openings.
	 */
	private HashMap<Location, Inventory> chests=new HashMap<>();
	private ArrayList<ItemStack> loot;
	
	
	public ChestListener(){
		this.chests=new HashMap<>();
		this.loot=new ArrayList<>();
	}
	
	@EventHandler
	public void onChestOpen(PlayerInteractEvent e){
		// Only living participants in the INGAME phase who right-click a note block get past these
		// checks, and the block's own interaction is then cancelled.
		if(Template.main.alive.contains(e.getPlayer()))
			if(Template.main.state==Gamestate.INGAME)
				if(e.getAction()==Action.RIGHT_CLICK_BLOCK)
					if(e.getClickedBlock().getType()==Material.NOTE_BLOCK){
						e.setCancelled(true);
						if(!chests.containsKey(e.getClickedBlock().getLocation())){
							// Re-rolls the pool so that random stack sizes such as arrows or
							// diamonds differ between chests.
							this.registerLoot();
							Inventory inv=Bukkit.createInventory(null, 27, "§e Truhe");
							
							// The loop bound calls rndInt again on every check, so the item count
							// is not fixed by one roll. Slots are also random and can repeat, so a
							// later item may overwrite an earlier one.
							for(int i = 0; i < Template.main.utils.rndInt(4, 20); i++)
								inv.setItem(Template.main.utils.rndInt(0,inv.getSize()-1), this.loot.get(Template.main.utils.rndInt(0, loot.size()-1)));
							chests.put(e.getClickedBlock().getLocation(), inv);
					}
					// Runs on every qualifying click, including the first one right after the
					// chest is filled.
					e.getPlayer().openInventory(chests.get(e.getClickedBlock().getLocation()));
			}
	}
	
	/**
	 * Rebuilds the pool of 21 item stacks from scratch. Clearing first keeps repeated calls from
	 * growing the list.
	 */
	public void registerLoot()
	{
		this.loot.clear();
		loot.add(Template.main.utils.create(Material.WOOD_AXE, 1));
		loot.add(Template.main.utils.create(Material.STONE_SWORD, 1));
		loot.add(Template.main.utils.create(Material.IRON_SWORD, 1));
		loot.add(Template.main.utils.create(Material.GOLD_BOOTS, 1));
		loot.add(Template.main.utils.create(Material.GOLD_CHESTPLATE, 1));
		loot.add(Template.main.utils.create(Material.LEATHER_BOOTS, 1));
		loot.add(Template.main.utils.create(Material.CARROT, 5));
		loot.add(Template.main.utils.create(Material.IRON_HELMET, 1));
		loot.add(Template.main.utils.create(Material.IRON_CHESTPLATE, 1));
		loot.add(Template.main.utils.create(Material.COOKED_FISH, 14));
		loot.add(Template.main.utils.create(Material.APPLE, 17));
		loot.add(Template.main.utils.create(Material.EXP_BOTTLE, Template.main.utils.rndInt(1, 7)));
		loot.add(Template.main.utils.create(Material.BOW, 1));
		loot.add(Template.main.utils.create(Material.ARROW, Template.main.utils.rndInt(1, 14)));
		loot.add(Template.main.utils.create(Material.IRON_BOOTS,1));
		loot.add(Template.main.utils.create(Material.DIAMOND, Template.main.utils.rndInt(1, 2)));
		loot.add(Template.main.utils.create(Material.STICK, 3));
		loot.add(Template.main.utils.create(Material.IRON_INGOT, Template.main.utils.rndInt(1, 2)));
		loot.add(Template.main.utils.create(Material.GOLD_INGOT, Template.main.utils.rndInt(1, 3)));
		loot.add(Template.main.utils.create(Material.GOLD_SWORD, 1));
		loot.add(Template.main.utils.create(Material.DIAMOND_AXE, 1));
	}
	
}
