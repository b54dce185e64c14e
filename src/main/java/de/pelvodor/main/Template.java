/*
 * Plugin entry point that holds the shared match state and settings that the commands and
 * listeners read through the static main reference. onEnable publishes that reference first, then
 * builds the helpers and managers, saves and registers config, starts the countdown, and finally
 * wires the two commands and four listeners. Because listeners read main, alive and lastdmg
 * directly, all of these must exist before registerEvents is called.
 */
package de.pelvodor.main;

import de.pelvodor.template.cmds.Cmd_setlobby;
import de.pelvodor.template.cmds.Cmd_setspawn;
import de.pelvodor.template.listener.ChestListener;
import de.pelvodor.template.listener.DeathListener;
import de.pelvodor.template.listener.OnlineListener;
import de.pelvodor.template.listener.StuffListener;
import de.pelvodor.template.manager.FileManager;
import de.pelvodor.template.manager.LocationManager;
import de.pelvodor.templates.countdowns.Countdown;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Template extends JavaPlugin{

	public Gamestate state=Gamestate.LOBBY;
	
	/**
	 * Player bounds: OnlineListener starts the lobby countdown when the online count equals min,
	 * and refuses logins once alive holds max players.
	 */
	public int min=2;
	public int max=8;
	/**
	 * Phase lengths, presumably in seconds: ingame is 60*30 = 1800.
	 */
	public int lobby=60;
	public int ingame=60*30;
	public int restart=15;

	public ChestListener cl;
	public Countdown cd;
	public FileManager fm;
	/**
	 * Players taking part in the round; joining during LOBBY adds them, and quitting removes
	 * them.
	 */
	public ArrayList<Player> alive;
	public String pr="§bTest§7 > ";
	/**
	 * Set at the start of onEnable, so any class that reads Template.main before enabling finishes
	 * sees null.
	 */
	public static Template main;
	public LocationManager lm;
	public Utils utils;
	/**
	 * Maps a victim to the player who last damaged them, and DeathListener reads it to name the
	 * killer.
	 */
	public HashMap<Player, Player> lastdmg;
	
	public void onEnable() {
		main=this;
		utils=new Utils();
		state=Gamestate.LOBBY;
		alive=new ArrayList<>();
		lm=new LocationManager();
		cl=new ChestListener();
		fm=new FileManager();
		fm.saveCfg();
		fm.register();
		// Countdown copies the times, so it is built after the settings are read.
		cd=new Countdown();
		lm.saveCfg();
		lastdmg=new HashMap<>();
		getCommand("setlobby").setExecutor(new Cmd_setlobby());
		getCommand("setspawn").setExecutor(new Cmd_setspawn());
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new OnlineListener(), this);
		pm.registerEvents(new StuffListener(), this);
		pm.registerEvents(cl, this);
		pm.registerEvents(new DeathListener(), this);
		// Fills the loot pool once at startup, and ChestListener refills it before each new chest.
		cl.registerLoot();
	}

	public void onDisable() {
		
	
	}
}
