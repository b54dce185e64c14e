// Stand-in for Bukkit's PluginCommand: a command of plugin.yml and its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
	public CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
