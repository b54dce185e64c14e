/*
 * Adjusts the death message for the round and hides players who died from the remaining
 * participants.
 */
package de.pelvodor.template.listener;

import de.pelvodor.main.Template;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener {
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		Player p = e.getEntity();
		// Players not in alive, including those OnlineListener removed before killing them on
		// quit, die with no message.
		if(!Template.main.alive.contains(p)){
			e.setDeathMessage(null);
		}
		else{
			// With a recorded last damager, the message names both players; otherwise it is a
			// plain death line.
			if(Template.main.lastdmg.containsKey(p)){
				e.setDeathMessage(Template.main.pr+p.getDisplayName()+"§7 wurde von§c "+Template.main.lastdmg.get(p).getDisplayName()+"§7 getötet.");
			}
			else
				e.setDeathMessage(Template.main.pr+p.getDisplayName()+"§7 ist gestorben");
			// Hides the dead player from each entry in alive, and this handler does not remove the
			// dead player from that list.
			for(Player alive:Template.main.alive)
				alive.hidePlayer(p);
		}
	}

}
