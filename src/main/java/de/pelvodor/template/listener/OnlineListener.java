/*
 * Controls who may enter and leave based on the game phase. Login is refused outside LOBBY or when
 * alive already holds max players. Joining in LOBBY adds the player to alive, sends them to the
 * lobby location and may start the countdown. Quitting removes them from alive, and during INGAME
 * they are also killed.
 */
package de.pelvodor.template.listener;

import de.pelvodor.main.Gamestate;
import de.pelvodor.main.Template;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;

public class OnlineListener implements Listener{

	/**
	 * Empty Constructor
	 */
	public OnlineListener() {
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		Template.main.utils.clearPlayer(p);

		if (Template.main.state == Gamestate.LOBBY) {
			// The contains check keeps a player from being listed twice.
			if (!Template.main.alive.contains(p))
				Template.main.alive.add(p);
			e.setJoinMessage(p.getDisplayName() + "§7 hat das Spiel betreten.");

			p.teleport(Template.main.lm.getLocation("lobby"));
			Template.main.utils.clearPlayer(p);

			// Uses the online count, not alive. With min 2, the countdown starts on the second
			// join only, and a third join does not start it again.
			if (Bukkit.getOnlinePlayers().size() == Template.main.min) {
				Template.main.cd.startLobbyCD();
			}

		} else {
			// Backs up onLogin in case a join happens outside LOBBY.
			p.kickPlayer("§c Das Spiel hat schon begonnen!");
		}

	}

	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		if (Template.main.state != Gamestate.LOBBY) {
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, "§c Das Spiel hat schon begonnen");
			return;
		}
		// With max 8, a ninth login is refused once alive holds 8 players.
		if (Template.main.alive.size() >= Template.main.max)
			e.disallow(PlayerLoginEvent.Result.KICK_FULL, "§c Das Spiel ist voll!");
	}

	@EventHandler
	public void onPing(ServerListPingEvent e) {
		e.setMaxPlayers(Template.main.max);
		
		if(Template.main.state==Gamestate.LOBBY)
			e.setMotd("§6Lobby");
		else if(Template.main.state==Gamestate.INGAME)
			e.setMotd("§aIm Spiel");
		else if(Template.main.state==Gamestate.RESTARTING)
			e.setMotd("§c Restart");

	}

	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (Template.main.state == Gamestate.INGAME) {
			if (Template.main.alive.contains(p)) {
				// Removing the player before setHealth(0) makes DeathListener treat them as a
				// non-participant and blank its message, so this quit message announces the death
				// instead.
				Template.main.alive.remove(p);
				p.setHealth(0);
			}

			e.setQuitMessage("§a Der Spieler§c "+p.getDisplayName()+"§a ist gestorben!");
		} else {
			// Removing a player who is not in the list leaves it unchanged.
			Template.main.alive.remove(p);
			e.setQuitMessage("§a Der Spieler§c "+p.getDisplayName()+"§a hat das Spiel verlassen!");
		}
	}
}
