// Stand-in for the Minecraft server (stubs/, see README): the item types the plug-in uses.
package org.bukkit;

public enum Material {
	AIR, BONE, LAVA_BUCKET, LEATHER_HELMET, NAME_TAG, SADDLE, SKULL_ITEM
}
