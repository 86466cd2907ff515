// Stand-in for the Minecraft server (stubs/, see README): a player's entity.
package net.minecraft.server.v1_12_R1;

import org.bukkit.entity.EntityType;

public class EntityHuman extends EntityLiving {

	public EntityHuman(World world) {
		super(world, EntityType.PLAYER);
	}
}
