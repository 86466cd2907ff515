/*
 * Listens for the three player actions that drive the pet menus. Right-clicking with a named bone
 * opens the pet grid built by MiniPetsGUI, and right-clicking one's own pet opens the pet action
 * menu. Clicks inside either menu, told apart by title, either spawn a pet or run the matching
 * "mp" subcommand.
 */
package me.anderson.mp.gui;

import me.anderson.mp.LangManager;
import me.anderson.mp.Main;
import me.anderson.mp.SkullManager;
import me.anderson.mp.configs.Config;
import me.anderson.mp.pets.PetManager;
import me.anderson.mp.pets.PetType;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class MiniPetsSelection implements Listener {
	
	@EventHandler
	public void on(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		Action eventAction = event.getAction();
		if (player.getInventory().getItemInHand().getType() == Material.BONE && (eventAction == Action.RIGHT_CLICK_AIR || eventAction == Action.RIGHT_CLICK_BLOCK)) {
			// The selector stays off when the "Enable pet selector" key is absent, as well as when
			// it is false.
			if (Config.getInstance().getConfig().get("Enable pet selector") != null && Config.getInstance().getConfig().getBoolean("Enable pet selector")) {
				// Only a bone whose display name contains "Pet Selector" opens the selector. The
				// hasItemMeta and hasDisplayName checks guard the getItemMeta and getDisplayName calls.
				if (player.getInventory().getItemInHand().hasItemMeta() && player.getInventory().getItemInHand().getItemMeta().hasDisplayName()
						&& player.getInventory().getItemInHand().getItemMeta().getDisplayName()
						.contains("Pet Selector")) {
					player.openInventory(MiniPetsGUI.getInventory(player));
				}
			}
		}
	}

	@EventHandler
	public void on(PlayerInteractEntityEvent event) {
		Player player = event.getPlayer();
		if (PetManager.getPet(player) != null) {
			// Only the clicking player's own pet opens the menu. Cancelling the event stops the
			// normal entity interaction from also running.
			if (PetManager.getPet(player) == event.getRightClicked()) {
				event.setCancelled(true);
				player.openInventory(MiniPetsGUI.getPetMenu(player));
			}
		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent event) {
		HumanEntity whoClicked = event.getWhoClicked();
		if (whoClicked instanceof Player) {
			Player p = (Player) whoClicked;
			if (event.getInventory().getName().equals("Mini Pets")) {
				// Cancelling every click in this menu keeps players from taking or moving the
				// display items.
				event.setCancelled(true);
				ItemStack clickedHead = event.getCurrentItem();
				if (clickedHead != null) {
					if (clickedHead.getType() == Material.SKULL_ITEM) {
						if (SkullManager.petType.containsKey(clickedHead)) {
							PetType type = SkullManager.petType.get(clickedHead);
							// The permission node is the lower-cased type name with underscores
							// removed, so POLAR_BEAR checks "mp.polarbear". The "mp.allpets" node
							// grants every type.
							if (p.hasPermission("mp." + type.toString().toLowerCase().replaceAll("_", "")) || p.hasPermission("mp.allpets")) {
								p.closeInventory();
								new PetManager().createPet(p, type, p.getLocation());
								p.sendMessage(Main.prefix + LangManager.PET_SPAWNED.toString());
							} else {
								p.sendMessage(LangManager.NO_PERMISSION_PET.toString());
							}
						}
					}
				}
			}
			if (event.getInventory().getName().equals("Mini Pet Menu")) {
				// The same cancel applies here, so the action items cannot be taken out of the
				// menu.
				event.setCancelled(true);
				ItemStack menuItem = event.getCurrentItem();
				if (menuItem != null) {
					// Each item is matched by its material alone and hands off to the "mp"
					// subcommand of the same meaning, which does the actual work.
					if (menuItem.getType() == Material.LAVA_BUCKET) {
						p.closeInventory();
						p.performCommand("mp remove");
					}
					if (menuItem.getType() == Material.SADDLE) {
						p.closeInventory();
						p.performCommand("mp ride");
					}
					if (menuItem.getType() == Material.LEATHER_HELMET) {
						p.closeInventory();
						p.performCommand("mp wear");
					}
					if (menuItem.getType() == Material.NAME_TAG) {
						p.closeInventory();
						p.performCommand("mp name");
					}
				}
			}

		}
	}

}
