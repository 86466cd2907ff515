// Stand-in for the Minecraft server (stubs/, see README): potion effect types.
package org.bukkit.potion;

public enum PotionEffectType {
	INVISIBILITY
}
