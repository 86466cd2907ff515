// Stand-in for the Minecraft server (stubs/, see README): a world; each version's CraftWorld extends it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.NMSEntity;
import net.minecraft.server.NMSWorld;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class World {

	protected final NMSWorld handle;

	public World(NMSWorld handle) {
		this.handle = handle;
		handle.bukkitWorld = this;
	}

	public String getName() {
		return handle.name;
	}

	public List<Entity> getEntities() {
		List<Entity> entities = new ArrayList<>();
		for (NMSEntity entity : handle.entities) {
			entities.add(entity.getBukkitEntity());
		}
		return entities;
	}

	public List<LivingEntity> getLivingEntities() {
		List<LivingEntity> living = new ArrayList<>();
		for (Entity entity : getEntities()) {
			if (entity instanceof LivingEntity) {
				living.add((LivingEntity) entity);
			}
		}
		return living;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		NMSEntity entity = handle.create(type);
		// The location's yaw and pitch are dropped here, while Bukkit's spawnEntity also gives the
		// new entity that facing.
		entity.setPosition(location.getX(), location.getY(), location.getZ());
		handle.addEntity(entity, CreatureSpawnEvent.SpawnReason.CUSTOM);
		return entity.getBukkitEntity();
	}
}
