// Stand-in for Bukkit's ServerListPingEvent.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public class ServerListPingEvent extends Event {
	/**
	 * These are fixed values here; Bukkit takes them from the server's settings.
	 */
	public String motd = "A Minecraft Server";
	public int maxPlayers = 20;

	public void setMotd(String motd) { this.motd = motd; }
	public void setMaxPlayers(int maxPlayers) { this.maxPlayers = maxPlayers; }
}
