/*
 * Lets a player store their current position as the "lobby" location, which OnlineListener uses to
 * teleport players who join during the lobby phase.
 */
package de.pelvodor.template.cmds;

import de.pelvodor.main.Template;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd_setlobby implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command c, String label, String[] args) {
		if(s instanceof Player){
			Player p = (Player) s;
			// Any argument is rejected with a usage hint, and returning true stops Bukkit from
			// printing its own usage text.
			if(args.length!=0){
				p.sendMessage(Template.main.pr+"§a/setlobby");
				return true;
			}
			Template.main.lm.setLocation("lobby", p.getLocation());
			p.sendMessage(Template.main.pr+"§a Du hast erfolgreich die Lobby gesetzt.");
			return true;
		}
		// A non-player sender returns false.
		return false;
	}

}
