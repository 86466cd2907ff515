// Stand-in for the Minecraft server (stubs/, see README): a villager.
package net.minecraft.server.v1_13_R2;

import org.bukkit.entity.EntityType;

public class EntityVillager extends EntityLiving {

	public EntityVillager(World world) {
		super(world, EntityType.VILLAGER);
	}
}
