// Stand-in for the Minecraft server (stubs/, see README): paths in a world with no blocks to walk around.
package net.minecraft.server;

import java.util.function.Supplier;

public class Navigation<P extends Path> {

	private final NMSEntity entity;
	private final Supplier<P> paths;
	private P path;
	private double speed;

	public Navigation(NMSEntity entity, Supplier<P> paths) {
		this.entity = entity;
		this.paths = paths;
		entity.navigation = this;
	}

	/** A straight path to the point. */
	public P a(double x, double y, double z) {
		P p = paths.get();
		p.x = x;
		p.y = y;
		p.z = z;
		return p;
	}

	public boolean a(P path, double speed) {
		this.path = path;
		this.speed = speed;
		return path != null;
	}

	/** Walks on flat ground toward the path's end, half a block a tick at speed 1. */
	void tick() {
		if (path == null) {
			return;
		}
		double dx = path.x - entity.locX, dz = path.z - entity.locZ, distance = Math.sqrt(dx * dx + dz * dz), step = speed * 0.5;
		if (distance <= step) {
			entity.move(dx, 0, dz);
			path = null;
		} else {
			entity.move(dx / distance * step, 0, dz / distance * step);
		}
	}
}
