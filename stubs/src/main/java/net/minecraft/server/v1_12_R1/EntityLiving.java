// Stand-in for the Minecraft server (stubs/, see README): this version's names for a living entity's controls.
package net.minecraft.server.v1_12_R1;

import org.bukkit.entity.EntityType;

public class EntityLiving extends Entity {

	public float bf, bg, aN, aP, P;
	private boolean bd;

	public EntityLiving(World world, EntityType type) {
		super(world, type);
	}

	public Entity bE() {
		return (Entity) controller();
	}

	public void k(float speed) {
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
		bf = strafe;
		bg = forward;
		bd = jump;
	}
}
