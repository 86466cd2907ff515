// Stand-in for the Minecraft server (stubs/, see README): this version's entity.
package net.minecraft.server.v1_8_R3;

import net.minecraft.server.NMSEntity;

import org.bukkit.entity.EntityType;

public class Entity extends NMSEntity {

	public Entity passenger;

	public Entity(World world, EntityType type) {
		super(world, type);
	}

	public AxisAlignedBB getBoundingBox() {
		return new AxisAlignedBB(box);
	}

	@Override
	protected void ridersChanged() {
		passenger = riders.isEmpty() ? null : (Entity) riders.get(0);
	}
}
