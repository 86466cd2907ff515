// Stand-in for the Minecraft server (stubs/, see README): a command from a plug-in's plugin.yml.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

	private final Plugin owner;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner) {
		super(name);
		this.owner = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** With no executor, or when it returns false, the sender gets the usage line. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean done;
		try {
			done = executor != null && executor.onCommand(sender, this, label, args);
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			return false;
		}
		if (!done) {
			sender.sendMessage("/" + getName() + " (" + owner.getDescription().getName() + ")");
			return false;
		}
		return true;
	}
}
