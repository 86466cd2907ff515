// Stand-in for the Minecraft server (stubs/, see README): this version's names for a living entity's controls.
package net.minecraft.server.v1_11_R1;

import org.bukkit.entity.EntityType;

public class EntityLiving extends Entity {

	public float be, bf, aO, aQ, P;
	private boolean bd;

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
		be = strafe;
		bf = forward;
		bd = jump;
	}
}
