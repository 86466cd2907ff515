package me.anderson.mp.nms.v1_10_R1;

import java.util.UUID;

import me.anderson.mp.SkullManager;
import me.anderson.mp.nms.MiniPetsBase;
import me.anderson.mp.nms.v1_10_R1.goals.PetGoalWalkToOwner;
import me.anderson.mp.pets.PetManager;

import net.minecraft.server.v1_10_R1.EntityInsentient;

import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class NMSPetUtils implements MiniPetsBase {

	@Override
	public void setToFollow(LivingEntity entity, UUID uuid, double speed) {
		// The pet's own entity in its world, found by the Bukkit entity's UUID.
		EntityInsentient pet = (EntityInsentient) ((CraftWorld) entity.getWorld()).getHandle().getEntity(entity.getUniqueId());
		pet.goalSelector.a(0, new PetGoalWalkToOwner(pet, uuid, speed));
	}

	/**
	 * Hides or shows the player's pet: its skull helmet and its name tags.
	 */
	@Override
	public void setPetsVisible(Player player, boolean visible) {
		LivingEntity pet = PetManager.getPet(player);
		if (pet != null) {
			pet.getEquipment().setHelmet(visible ? new SkullManager().getSkull(PetManager.getPetType(player)) : null);
			pet.setCustomNameVisible(visible);
			if (pet.getPassenger() != null) pet.getPassenger().setCustomNameVisible(visible);
		}
	}
}
