// Stand-in for the Minecraft server (stubs/, see README): the entity behaviour every version's
// classes share. Each net.minecraft.server.<version> package declares that version's names only.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.Villager;
import org.spigotmc.event.entity.EntityDismountEvent;

public class NMSEntity {

	public double locX, locY, locZ, motY;
	public float yaw, pitch, lastYaw, health = 20, speed = 0.1f, strafe, forward;
	public boolean onGround, dead, silent, persistent;
	public final NMSWorld world;
	public final EntityType type;
	public final UUID uniqueID = UUID.randomUUID();
	public final List<NMSEntity> riders = new ArrayList<>();
	public NMSEntity vehicle;
	public final PathfinderGoalSelector goalSelector = new PathfinderGoalSelector();
	public Navigation<?> navigation;
	public org.bukkit.entity.Entity bukkitEntity;
	protected final double[] box = new double[6];

	public NMSEntity(NMSWorld world, EntityType type) {
		this.world = world;
		this.type = type;
	}

	public org.bukkit.entity.Entity getBukkitEntity() {
		if (bukkitEntity == null) {
			bukkitEntity = type == EntityType.VILLAGER ? new Villager(this) : type == EntityType.SNOWBALL ? new Snowball(this) : new LivingEntity(this);
		}
		return bukkitEntity;
	}

	/** The box is 0.6 wide and 1.8 high, its bottom at y. */
	public void setPosition(double x, double y, double z) {
		locX = x;
		locY = y;
		locZ = z;
		double[] b = { x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3 };
		System.arraycopy(b, 0, box, 0, 6);
	}

	/** Moves the box, then lets the entity read its position from it. */
	public void move(double dx, double dy, double dz) {
		for (int i = 0; i < 6; i++) {
			box[i] += i % 3 == 0 ? dx : i % 3 == 1 ? dy : dz;
		}
		recalcPosition();
	}

	public void recalcPosition() {
		locX = (box[0] + box[3]) / 2;
		locY = box[1];
		locZ = (box[2] + box[5]) / 2;
	}

	protected void setYawPitch(float yaw, float pitch) {
		this.yaw = yaw % 360;
		this.pitch = pitch % 360;
	}

	/** The base movement: the controls turned by the yaw, at the set speed, and motY upward. */
	protected void travel(float strafe, float forward) {
		double sin = Math.sin(Math.toRadians(yaw)), cos = Math.cos(Math.toRadians(yaw));
		move((strafe * cos - forward * sin) * speed, motY, (forward * cos + strafe * sin) * speed);
		motY = 0;
	}

	/** Each version calls its own movement method here. */
	protected void drive(float strafe, float forward) {
		travel(strafe, forward);
	}

	/** Each version keeps a rider's controls under its own field names. */
	public void steer(float strafe, float forward, boolean jump, float yaw) {
		this.strafe = strafe;
		this.forward = forward;
		this.yaw = yaw;
		controls(strafe, forward, jump);
	}

	protected void controls(float strafe, float forward, boolean jump) {
	}

	/** Only a player steers what it rides. */
	protected NMSEntity controller() {
		return riders.isEmpty() || riders.get(0).type != EntityType.PLAYER ? null : riders.get(0);
	}

	protected void ridersChanged() {
	}

	/** A snowball that rides nothing falls and breaks. */
	public void tick() {
		if (vehicle != null) {
			return;
		}
		if (type == EntityType.SNOWBALL) {
			world.remove(this);
			return;
		}
		for (NMSEntity rider : riders) {
			if (rider.type == EntityType.PLAYER) {
				drive(rider.strafe, rider.forward);
				return;
			}
		}
		goalSelector.tick();
		if (navigation != null) {
			navigation.tick();
		}
	}

	/** Refused when the vehicle rides this entity, directly or further down. */
	public boolean mount(NMSEntity vehicle) {
		for (NMSEntity below = vehicle; below != null; below = below.vehicle) {
			if (below == this) {
				return false;
			}
		}
		stopRiding();
		this.vehicle = vehicle;
		vehicle.riders.add(this);
		vehicle.ridersChanged();
		follow();
		return true;
	}

	public void stopRiding() {
		NMSEntity old = vehicle;
		if (old != null) {
			vehicle = null;
			old.riders.remove(this);
			old.ridersChanged();
			Bukkit.getServer().getPluginManager().callEvent(new EntityDismountEvent(getBukkitEntity(), old.getBukkitEntity()));
		}
	}

	/** A rider sits one block above what it rides. */
	public void follow() {
		if (vehicle != null) {
			setPosition(vehicle.locX, vehicle.locY + 1, vehicle.locZ);
		}
	}

	/** Saves the entity's tags, as a map. */
	public void c(NBTCompound tag) {
		tag.map.put("Silent", silent ? 1 : 0);
		tag.map.put("PersistenceRequired", persistent ? 1 : 0);
	}

	/** Loads the tags that c saves. */
	public void f(NBTCompound tag) {
		silent = tag.getInt("Silent") != 0;
		persistent = tag.getInt("PersistenceRequired") != 0;
	}
}
