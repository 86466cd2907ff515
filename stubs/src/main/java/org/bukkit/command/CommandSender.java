// Stand-in for the Minecraft server (stubs/, see README): who runs a command.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String node);
}
