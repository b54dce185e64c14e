// Stand-in for Bukkit's World: only its name.
package org.bukkit;

public class World {
	final String name;

	World(String name) { this.name = name; }
	public String getName() { return name; }
}
