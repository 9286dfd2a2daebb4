// Stand-in for Bukkit, not Bukkit: a command declared in plugin.yml, run by the executor the plug-in sets.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, List<String> aliases) {
		super(name, aliases);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// No permission check or usage message here, unlike Bukkit.
		return executor.onCommand(sender, this, label, args);
	}
}
