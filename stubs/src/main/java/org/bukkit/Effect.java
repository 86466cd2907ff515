// Stand-in for the Minecraft server (stubs/, see README): visual effects.
package org.bukkit;

public enum Effect {
	HEART
}
