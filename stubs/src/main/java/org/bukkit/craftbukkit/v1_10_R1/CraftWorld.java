// Stand-in for the Minecraft server (stubs/, see README): a world of this version.
package org.bukkit.craftbukkit.v1_10_R1;

import net.minecraft.server.v1_10_R1.WorldServer;

import org.bukkit.World;

public class CraftWorld extends World {

	public CraftWorld(WorldServer handle) {
		super(handle);
	}

	public WorldServer getHandle() {
		return (WorldServer) handle;
	}
}
