// Stand-in for the Minecraft server (stubs/, see README): a player's entity.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.EntityType;

public class EntityHuman extends EntityLiving {

	public EntityHuman(World world) {
		super(world, EntityType.PLAYER);
	}
}
