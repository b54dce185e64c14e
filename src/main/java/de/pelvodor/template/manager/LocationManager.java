/*
 * Saves a location as separate entries under its name (world name, x, y, z, yaw, pitch) and
 * rebuilds it from them. Spawns use the names spawn.1, spawn.2 and so on, and mapTeleport sends
 * the alive players to them in list order. getLocation gives null for a name whose world entry was
 * never written.
 */
package de.pelvodor.template.manager;

import de.pelvodor.main.Template;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * Keeps the lobby and the spawns in plugins/Template/locations.yml.
 */
public class LocationManager extends FileManager {

	public LocationManager() {
		super("locations.yml");
	}

	public void setLocation(String name, Location loc) {
		cfg.set(name+".world", loc.getWorld().getName());
		cfg.set(name+".x", loc.getX());
		cfg.set(name+".y", loc.getY());
		cfg.set(name+".z", loc.getZ());
		cfg.set(name+".yaw", loc.getYaw());
		cfg.set(name+".pitch", loc.getPitch());
		// Saving on every set means a new LocationManager reads the location back at once.
		saveCfg();
	}

	public Location getLocation(String name) {
		if(!cfg.contains(name+".world"))
			return null;
		// The world is looked up by its stored name; yaw and pitch come back as doubles and are
		// narrowed to float.
		return new Location(Bukkit.getWorld(cfg.getString(name+".world")), cfg.getDouble(name+".x"), cfg.getDouble(name+".y"),
				cfg.getDouble(name+".z"), (float) cfg.getDouble(name+".yaw"), (float) cfg.getDouble(name+".pitch"));
	}

	public void setSpawn(int number, Location loc) {
		setLocation("spawn."+number, loc);
	}

	// Counts from 1, as /setspawn numbers the spawns.
	public void mapTeleport() {
		// With three players alive, index 0 goes to spawn.1, index 1 to spawn.2 and index 2 to
		// spawn.3.
		for(int i=0; i<Template.main.alive.size(); i++)
			Template.main.alive.get(i).teleport(getLocation("spawn."+(i+1)));
	}
}
