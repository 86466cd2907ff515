// Stand-in for the Minecraft server (stubs/, see README): this version's names for a living entity's controls.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.EntityType;

public class EntityLiving extends Entity {

	public float aZ, ba, aI, aK, S;
	private boolean aY;

	public EntityLiving(World world, EntityType type) {
		super(world, type);
	}

	public void k(float speed) {
		this.speed = speed;
	}

	public void g(float strafe, float forward) {
		travel(strafe, forward);
	}

	@Override
	protected void drive(float strafe, float forward) {
		g(strafe, forward);
	}

	@Override
	protected void controls(float strafe, float forward, boolean jump) {
		aZ = strafe;
		ba = forward;
		aY = jump;
	}
}
