// Stand-in for the Minecraft server (stubs/, see README): this version's names for a living entity's controls.
package net.minecraft.server.v1_13_R2;

import org.bukkit.entity.EntityType;

public class EntityLiving extends Entity {

	public float bi, bj, aQ, aS, Q;
	private boolean bg;

	public EntityLiving(World world, EntityType type) {
		super(world, type);
	}

	public Entity bO() {
		return (Entity) controller();
	}

	public void o(float speed) {
		this.speed = speed;
	}

	public void a(float strafe, float up, float forward) {
		travel(strafe, forward);
	}

	@Override
	protected void drive(float strafe, float forward) {
		a(strafe, 0, forward);
	}

	@Override
	protected void controls(float strafe, float forward, boolean jump) {
		bi = strafe;
		bj = forward;
		bg = jump;
	}
}
