// Stand-in for the Minecraft server (stubs/, see README): colour codes, handed on to bungeecord-chat.
package org.bukkit;

public enum ChatColor {

	RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public static String translateAlternateColorCodes(char alternate, String text) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(alternate, text);
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
