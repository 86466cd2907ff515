// Stand-in for the Minecraft server (stubs/, see README): a creature joins a world.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class CreatureSpawnEvent extends EntityEvent {

	public enum SpawnReason {
		CUSTOM
	}

	public CreatureSpawnEvent(LivingEntity entity, SpawnReason reason) {
		super(entity);
	}

	@Override
	public LivingEntity getEntity() {
		return (LivingEntity) entity;
	}
}
