/*
 * Keeps each player's pet alive, harmless and near its owner across game events. Pets are shielded
 * from burning, damage, being targeted and inventory opening, and damage they deal is cancelled.
 * When the owner quits, dies, respawns, teleports, dismounts, changes game mode or moves too far
 * away, the pet is removed. Where needed, it is then created again at the owner's new location
 * with the type PetManager remembers. Chat is also intercepted while a player is naming a pet, as
 * tracked in MiniPets.namingPet.
 */
package me.anderson.mp.listeners;

import me.anderson.mp.LangManager;
import me.anderson.mp.Main;
import me.anderson.mp.MiniPets;
import me.anderson.mp.configs.Config;
import me.anderson.mp.pets.PetManager;
import me.anderson.mp.pets.PetType;

import net.md_5.bungee.api.ChatColor;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.spigotmc.event.entity.EntityDismountEvent;

public class PetListeners implements Listener {

	/**
	 * Runs at MONITOR priority, after the other handlers, and clears any cancellation so a pet
	 * spawn goes ahead even if an earlier handler blocked it.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void on(CreatureSpawnEvent event) {
		if (PetManager.isPet(event.getEntity())) {
			event.setCancelled(false);
		}
	}

	@EventHandler
	public void on(EntityCombustEvent event) {
		if (PetManager.isPet(event.getEntity())) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void on(EntityTargetLivingEntityEvent event) {
		// Cancels any entity's targeting when the target is a pet.
		if (event.getTarget() instanceof LivingEntity) {
			if (PetManager.isPet(event.getTarget())) {
				event.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void on(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		if (PetManager.getPet(player) != null) {
			new PetManager().removePet(player, true);
		}
	}

	@EventHandler
	public void on(PlayerKickEvent event) {
		Player player = event.getPlayer();
		if (PetManager.getPet(player) != null) {
			new PetManager().removePet(player, true);
		}
	}

	@EventHandler
	public void on(PlayerDeathEvent event) {
		Player player = event.getEntity();
		if (PetManager.getPet(player) != null) {
			// Only the entity is removed here, not through removePet. The respawn handler then
			// checks PetManager.pets to recreate a pet of the last type at the respawn point.
			PetManager.getPet(player).remove();
		}
	}

	@EventHandler
	public void on(PlayerRespawnEvent event) {
		Player player = event.getPlayer();
		if (PetManager.pets.containsKey(player)) {
			new PetManager().removePet(player, false);
			new PetManager().createPet(player, PetManager.getLastPetType(player), event.getRespawnLocation());
		}
	}

	@EventHandler
	public void on(InventoryOpenEvent event) {
		if (event.getInventory().getHolder() instanceof LivingEntity) {
			if (PetManager.isPet((LivingEntity) event.getInventory().getHolder())) {
				event.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void on(PlayerTeleportEvent event) {
		Player player = event.getPlayer();
		if (PetManager.getPet(player) != null) {
			// Teleports with an UNKNOWN cause are skipped, as is a teleport while the player is
			// the pet's passenger. Otherwise the pet is rebuilt at the destination.
			if (event.getCause() != PlayerTeleportEvent.TeleportCause.UNKNOWN) {
				if (PetManager.getPet(player).getPassenger() != player) {
					new PetManager().removePet(player, false);
					new PetManager().createPet(player, PetManager.getLastPetType(player), event.getTo());
				}
			}
		}
	}

	@EventHandler
	public void on(EntityDismountEvent event) {
		Entity entity = event.getDismounted();
		if (PetManager.isPet(entity)) {
			// Dismounts by anyone other than the pet's owner, or by a dead owner, are ignored.
			// Otherwise the pet is replaced by a fresh one of the same type at the owner's
			// location, and the cast to Player follows from the owner check.
			if (PetManager.getOwner(entity) != event.getEntity() || PetManager.getOwner(entity).isDead()) {
				return;
			}
			Player player = (Player) event.getEntity();
			PetType type = PetManager.getPetType(entity);
			entity.remove();
			new PetManager().createPet(player, type, player.getLocation());
		}
	}

	@EventHandler
	public void on(PlayerGameModeChangeEvent event) {
		Player player = event.getPlayer();
		if (PetManager.pets.containsKey(player)) {
			// Switching to creative or spectator removes only the pet entity and returns.
			// Switching to any other mode creates a pet of the last type at the player.
			if (event.getNewGameMode() == GameMode.CREATIVE || event.getNewGameMode() == GameMode.SPECTATOR) {
				Entity pet = PetManager.getPet(player);
				pet.remove();
				return;
			}
			new PetManager().createPet(player, PetManager.getLastPetType(player), player.getLocation());
		}
	}

	@EventHandler
	public void on(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		if (PetManager.getPet(player) != null) {
			Entity pet = PetManager.getPet(player);
			// Location.distance throws for locations in different worlds, so a pet in another
			// world is left alone here.
			if (player.getWorld() != pet.getWorld()) {
				return;
			}
			double distance = player.getLocation().distance(pet.getLocation());
			// A pet 19.9 blocks away stays where it is. One at 20.0 blocks or more is removed and
			// created again at the player, keeping its type.
			if (distance >= 20) {
				PetType type = PetManager.getPetType(pet);
				pet.remove();
				new PetManager().createPet(player, type, player.getLocation());
			}
		}
	}

	@EventHandler
	public void on(EntityDamageByEntityEvent event) {
		Entity victim = event.getEntity();
		Entity damager = event.getDamager();
		if (PetManager.isPet(damager)) {
			event.setCancelled(true);
		}
		if (PetManager.isPet(victim)) {
			// When the owner hits the pet, a heart effect appears two blocks above it.
			// Player.playEffect shows it only to the owner.
			if (damager == PetManager.getOwner(victim)) {
				PetManager.getOwner(victim).playEffect(victim.getLocation().add(0, 2, 0), Effect.HEART, 2);
			}
		}
	}

	@EventHandler
	public void on(EntityDamageEvent event) {
		Entity entity = event.getEntity();
		if (PetManager.isPet(entity)) {
			event.setCancelled(true);
		}
		// A player riding a pet takes no fall damage
		if (entity instanceof Player) {
			Player player = (Player) entity;
			if (event.getCause() == EntityDamageEvent.DamageCause.FALL) {
				if (player.isInsideVehicle()) {
					if (PetManager.isPet(player.getVehicle())) {
						event.setCancelled(true);
					}
				}
			}
		}
	}

	
	@EventHandler
	public void on(AsyncPlayerChatEvent event) {
		Player player = event.getPlayer();
		if (MiniPets.namingPet.containsKey(player)) {
			event.setCancelled(true);
			PetType type = MiniPets.namingPet.get(player);
			// Colour codes are stripped first, so the checks and the stored name see only plain
			// text. The name must be letters only and at most 16 characters, so a 17-letter name
			// is refused.
			String name = ChatColor.stripColor(event.getMessage());
			if (!StringUtils.isAlpha(name)) {
				player.sendMessage(Main.prefix + LangManager.PET_NAME_NO_SYMBOLS_NUMBERS.toString());
				return;
			}
			if (name.length() > 16) {
				player.sendMessage(Main.prefix + LangManager.PET_NAME_TOO_LONG.toString());
				return;
			}
			// Like the selector, the filter runs only when its config key exists and is set to
			// true.
			if (Config.getInstance().getConfig().get("Filter inappropriate pet names") != null && Config.getInstance().getConfig()
					.getBoolean("Filter inappropriate pet names") && PetManager.isFiltered(name)) {
				player.sendMessage(Main.prefix + LangManager.PET_NAME_FILTERED.toString());
				return;
			}
			// Naming mode ends only when a name is accepted. After a rejection, the player's next
			// message is tried again. The naming runs on the main thread, not the chat thread.
			Bukkit.getScheduler().runTask(Main.getInstance(), new Runnable() {
				
				@Override
				public void run() {
					MiniPets.namingPet.remove(player);
					new PetManager().namePet(player, type, name);
				}
			});
		}
	}
}
