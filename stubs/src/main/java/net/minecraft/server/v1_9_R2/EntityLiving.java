// Stand-in for the Minecraft server (stubs/, see README): this version's names for a living entity's controls.
package net.minecraft.server.v1_9_R2;

import org.bukkit.entity.EntityType;

public class EntityLiving extends Entity {

	public float bd, be, aM, aO, P;
	private boolean bc;

	public EntityLiving(World world, EntityType type) {
		super(world, type);
	}

	public Entity bt() {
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
		bd = strafe;
		be = forward;
		bc = jump;
	}
}
