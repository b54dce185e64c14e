// Stand-in for Bukkit's PlayerLoginEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {
	/**
	 * Lacks Bukkit's ban and whitelist results.
	 */
	public enum Result { ALLOWED, KICK_FULL, KICK_OTHER }

	public Result result = Result.ALLOWED;
	public String message;

	public PlayerLoginEvent(Player player) { super(player); }

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}
}
