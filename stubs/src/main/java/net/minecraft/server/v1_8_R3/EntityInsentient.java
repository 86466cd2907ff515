// Stand-in for the Minecraft server (stubs/, see README): an entity with goals and a navigation.
package net.minecraft.server.v1_8_R3;

import net.minecraft.server.Navigation;

import org.bukkit.entity.EntityType;

public class EntityInsentient extends EntityLiving {

	public EntityInsentient(World world, EntityType type) {
		super(world, type);
		new Navigation<>(this, PathEntity::new);
	}

	@SuppressWarnings("unchecked")
	public Navigation<PathEntity> getNavigation() {
		return (Navigation<PathEntity>) navigation;
	}
}
