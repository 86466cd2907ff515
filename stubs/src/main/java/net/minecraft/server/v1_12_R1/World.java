// Stand-in for the Minecraft server (stubs/, see README): a world.
package net.minecraft.server.v1_12_R1;

import net.minecraft.server.NMSWorld;

public abstract class World extends NMSWorld {

	protected World(String name) {
		super(name);
	}
}
