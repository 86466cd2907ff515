// Stand-in for the Minecraft server (stubs/, see README): what a command runs.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
