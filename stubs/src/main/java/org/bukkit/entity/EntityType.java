// Stand-in for the Minecraft server (stubs/, see README): entity types.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, SNOWBALL, VILLAGER, ZOMBIE
}
