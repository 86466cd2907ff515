// Stand-in for the Minecraft server (stubs/, see README): a world's entities, shared by every version.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;

public abstract class NMSWorld {

	public final String name;
	public final List<NMSEntity> entities = new ArrayList<>();
	public org.bukkit.World bukkitWorld;

	protected NMSWorld(String name) {
		this.name = name;
	}

	/** Each version makes its own entity classes. */
	public abstract NMSEntity create(EntityType type);

	/** A creature joins only if its CreatureSpawnEvent is not cancelled. */
	public boolean addEntity(NMSEntity entity, CreatureSpawnEvent.SpawnReason reason) {
		org.bukkit.entity.Entity bukkit = entity.getBukkitEntity();
		if (bukkit instanceof LivingEntity && entity.type != EntityType.PLAYER) {
			CreatureSpawnEvent event = new CreatureSpawnEvent((LivingEntity) bukkit, reason);
			Bukkit.getServer().getPluginManager().callEvent(event);
			if (event.isCancelled()) {
				return false;
			}
		}
		entity.dead = false;
		entities.add(entity);
		return true;
	}

	public NMSEntity getEntity(UUID id) {
		for (NMSEntity entity : entities) {
			if (entity.uniqueID.equals(id)) {
				return entity;
			}
		}
		return null;
	}

	public void remove(NMSEntity entity) {
		entity.dead = true;
		entities.remove(entity);
	}

	public void tick() {
		for (NMSEntity entity : new ArrayList<>(entities)) {
			// A rider of a removed entity gets off on the next tick.
			if (entity.vehicle != null && entity.vehicle.dead) {
				entity.stopRiding();
			}
			entity.tick();
		}
		for (NMSEntity entity : entities) {
			entity.follow();
		}
	}
}
