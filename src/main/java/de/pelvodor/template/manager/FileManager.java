/*
 * Wraps one YAML file under plugins/Template: the constructor loads it, saveCfg writes cfg back,
 * and subclasses reach cfg directly. register copies five game settings from the file into
 * Template.main, keeping the current value wherever a key is missing, then saves, so afterwards
 * the file holds all five.
 */
package de.pelvodor.template.manager;

import de.pelvodor.main.Template;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Keeps plugins/Template/config.yml; LocationManager keeps its own file through it.
 */
public class FileManager {

	private File file;
	protected YamlConfiguration cfg;

	public FileManager() {
		this("config.yml");
	}

	protected FileManager(String name) {
		file=new File("plugins/Template", name);
		cfg=YamlConfiguration.loadConfiguration(file);
	}

	public void saveCfg() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			// A failed save is only printed; cfg keeps the changes in memory and the game goes on.
			e.printStackTrace();
		}
	}

	public void register() {
		Template.main.min=read("min", Template.main.min);
		Template.main.max=read("max", Template.main.max);
		Template.main.lobby=read("lobby", Template.main.lobby);
		Template.main.ingame=read("ingame", Template.main.ingame);
		Template.main.restart=read("restart", Template.main.restart);
		saveCfg();
	}

	// A missing key is written with the current value.
	private int read(String key, int value) {
		if(!cfg.contains(key))
			cfg.set(key, value);
		// With max: 3 in the file, read("max", 8) returns 3; without the key it stores 8 and
		// returns 8.
		return cfg.getInt(key);
	}
}
