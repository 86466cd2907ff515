// Stand-in for the Minecraft server (stubs/, see README): the server, started as this version.
package org.bukkit.craftbukkit.v1_10_R1;

import net.minecraft.server.v1_10_R1.WorldServer;

import org.bukkit.Server;

public class CraftServer extends Server {

	public CraftServer() {
		super(new CraftWorld(new WorldServer("world")));
	}
}
