// Stand-in for the Minecraft server (stubs/, see README): an entity catches fire.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityCombustEvent extends EntityEvent {

	public EntityCombustEvent(Entity entity, int seconds) {
		super(entity);
	}
}
