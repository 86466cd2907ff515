// Stand-in for the Minecraft server (stubs/, see README): a world that makes this version's entities.
package net.minecraft.server.v1_12_R1;

import org.bukkit.entity.EntityType;

public class WorldServer extends World {

	public WorldServer(String name) {
		super(name);
	}

	@Override
	public Entity create(EntityType type) {
		return type == EntityType.VILLAGER ? new EntityVillager(this) : type == EntityType.PLAYER ? new EntityHuman(this) : type == EntityType.SNOWBALL ? new Entity(this, type) : new EntityLiving(this, type);
	}
}
