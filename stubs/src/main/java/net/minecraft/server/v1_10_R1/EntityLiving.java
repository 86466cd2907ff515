// Stand-in for the Minecraft server (stubs/, see README): this version's names for a living entity's controls.
package net.minecraft.server.v1_10_R1;

import org.bukkit.entity.EntityType;

public class EntityLiving extends Entity {

	public float bf, bg, aO, aQ, P;
	private boolean be;

	public EntityLiving(World world, EntityType type) {
		super(world, type);
	}

	public Entity bw() {
		return (Entity) controller();
	}

	public void l(float speed) {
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
		bf = strafe;
		bg = forward;
		be = jump;
	}
}
