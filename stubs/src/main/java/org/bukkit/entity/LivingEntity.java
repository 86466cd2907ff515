// Stand-in for the Minecraft server (stubs/, see README): a living entity.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.NMSEntity;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {

	private final EntityEquipment equipment = new EntityEquipment();
	private final List<PotionEffect> effects = new ArrayList<>();

	public LivingEntity(NMSEntity handle) {
		super(handle);
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	public void setRemoveWhenFarAway(boolean remove) {
		handle.persistent = !remove;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		// An effect of the same type is replaced here, while Bukkit's one-argument form keeps the
		// old one and returns false.
		effects.removeIf(e -> e.getType() == effect.getType());
		return effects.add(effect);
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.stream().anyMatch(e -> e.getType() == type);
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder(super.toString());
		if (equipment.getHelmet() != null) {
			s.append(", helmet ").append(equipment.getHelmet());
		}
		effects.forEach(e -> s.append(", effect ").append(e.getType()));
		return s.append(", health ").append(handle.health).toString();
	}
}
