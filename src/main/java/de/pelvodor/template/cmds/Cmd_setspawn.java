/*
 * Stores the sending player's current position as a numbered spawn point, after parsing the number
 * from the single argument.
 */
package de.pelvodor.template.cmds;

import de.pelvodor.main.Template;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd_setspawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command c, String label, String[] args) {
		if(s instanceof Player){
			Player p = (Player) s;
			// Exactly one argument is required, and both too few and too many only show the usage
			// line.
			if(args.length!=1){
				p.sendMessage(Template.main.pr+"§a/setspawn <nummer>");
				return true;
			}
			try{
				// Accepts any int, including 0 or negatives such as "-1". Input such as "abc"
				// throws here and falls through to the error message, so nothing is stored.
				int number=Integer.parseInt(args[0]);
				Template.main.lm.setSpawn(number, p.getLocation());
				p.sendMessage(Template.main.pr+"§a Du hast den Spawn§c ["+number+"] erfolgreich gesetzt.");
			}catch(NumberFormatException ex){
				p.sendMessage(Template.main.pr+"§c Du musst eine Zahl eingeben.");
			}
			// Both a success and a parse failure count as handled.
			return true;
		}
		return false;
	}

}
