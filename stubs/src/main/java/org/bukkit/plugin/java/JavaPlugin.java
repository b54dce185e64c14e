// Stand-in for Bukkit's JavaPlugin: holds the commands of plugin.yml.
package org.bukkit.plugin.java;

import java.util.*;
import org.bukkit.command.PluginCommand;

public class JavaPlugin {
	public final Map<String, PluginCommand> commands = new HashMap<>();

	public PluginCommand getCommand(String name) { return commands.get(name); }
	public void onEnable() {}
	public void onDisable() {}
}
