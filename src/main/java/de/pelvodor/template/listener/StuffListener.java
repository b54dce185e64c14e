/*
 * Keeps the player who last hit each player in the shared lastdmg map of Template.main, each new
 * hit replacing the one before.
 */
package de.pelvodor.template.listener;

import de.pelvodor.main.Template;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class StuffListener implements Listener {

	/**
	 * Only direct player-on-player hits count; a damager that is not a player leaves any earlier
	 * entry in place.
	 */
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e){
		// DeathListener names the last attacker as the killer.
		if(e.getEntity() instanceof Player && e.getDamager() instanceof Player)
			Template.main.lastdmg.put((Player) e.getEntity(), (Player) e.getDamager());
	}

}
