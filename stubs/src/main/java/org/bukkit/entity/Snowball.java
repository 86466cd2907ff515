// Stand-in for the Minecraft server (stubs/, see README): a snowball.
package org.bukkit.entity;

import net.minecraft.server.NMSEntity;

public class Snowball extends Entity {

	public Snowball(NMSEntity handle) {
		super(handle);
	}
}
