// Stand-in for the Minecraft server (stubs/, see README): this version's entity.
package net.minecraft.server.v1_13_R2;

import java.util.List;

import net.minecraft.server.NMSEntity;

import org.bukkit.entity.EntityType;

public class Entity extends NMSEntity {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public final List<Entity> passengers = (List) riders;

	public Entity(World world, EntityType type) {
		super(world, type);
	}

	public AxisAlignedBB getBoundingBox() {
		return new AxisAlignedBB(box);
	}
}
