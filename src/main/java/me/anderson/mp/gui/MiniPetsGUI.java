/*
 * Builds the two chest menus the plugin shows to players: a 36-slot grid of pet heads and a 9-slot
 * menu of actions for an existing pet. getInventory places one head per pet type at a fixed slot,
 * with the player's permission status from PetManager as its lore. addSkull records each head in
 * SkullManager.petType so a later click can be mapped back to its type. getPetMenu adds remove,
 * ride, wear and name items through craftItem, and the MiniPets flags decide whether the ride and
 * wear items appear. The menu titles are the strings the click listener matches to tell the two
 * menus apart.
 */
package me.anderson.mp.gui;

import java.util.Arrays;

import me.anderson.mp.LangManager;
import me.anderson.mp.MiniPets;
import me.anderson.mp.SkullManager;
import me.anderson.mp.configs.PetsConfig;
import me.anderson.mp.pets.PetManager;
import me.anderson.mp.pets.PetType;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MiniPetsGUI {

	/**
	 * Slots 0 to 35 fill the whole 36-slot inventory with one pet type each. Moving a type to
	 * another slot only changes where its head sits, because a click is resolved through the head
	 * item, not through the slot number.
	 */
	public static Inventory getInventory(Player player) {
		Inventory inv = Bukkit.createInventory(null, 36, "Mini Pets");
		PetManager pm = new PetManager();
		addSkull(inv, PetType.BEAR, 0, pm.getPermissionStatus(player, PetType.BEAR));
		addSkull(inv, PetType.BEE, 1, pm.getPermissionStatus(player, PetType.BEE));
		addSkull(inv, PetType.DUCK, 2, pm.getPermissionStatus(player, PetType.DUCK));
		addSkull(inv, PetType.FOX, 3, pm.getPermissionStatus(player, PetType.FOX));
		addSkull(inv, PetType.FROG, 4, pm.getPermissionStatus(player, PetType.FROG));
		addSkull(inv, PetType.BEAVER, 5, pm.getPermissionStatus(player, PetType.BEAVER));
		addSkull(inv, PetType.HEDGEHOG, 6, pm.getPermissionStatus(player, PetType.HEDGEHOG));
		addSkull(inv, PetType.OTTER, 7, pm.getPermissionStatus(player, PetType.OTTER));
		addSkull(inv, PetType.RABBIT, 8, pm.getPermissionStatus(player, PetType.RABBIT));
		addSkull(inv, PetType.SQUIRREL, 9, pm.getPermissionStatus(player, PetType.SQUIRREL));
		addSkull(inv, PetType.TURTLE, 10, pm.getPermissionStatus(player, PetType.TURTLE));
		addSkull(inv, PetType.ELEPHANT, 11, pm.getPermissionStatus(player, PetType.ELEPHANT));
		addSkull(inv, PetType.HIPPO, 12, pm.getPermissionStatus(player, PetType.HIPPO));
		addSkull(inv, PetType.LION, 13, pm.getPermissionStatus(player, PetType.LION));
		addSkull(inv, PetType.MONKEY, 14, pm.getPermissionStatus(player, PetType.MONKEY));
		addSkull(inv, PetType.PANDA, 15, pm.getPermissionStatus(player, PetType.PANDA));
		addSkull(inv, PetType.SNAKE, 16, pm.getPermissionStatus(player, PetType.SNAKE));
		addSkull(inv, PetType.TIGER, 17, pm.getPermissionStatus(player, PetType.TIGER));
		addSkull(inv, PetType.BIRD, 18, pm.getPermissionStatus(player, PetType.BIRD));
		addSkull(inv, PetType.CAT, 19, pm.getPermissionStatus(player, PetType.CAT));
		addSkull(inv, PetType.DOG, 20, pm.getPermissionStatus(player, PetType.DOG));
		addSkull(inv, PetType.FERRET, 21, pm.getPermissionStatus(player, PetType.FERRET));
		addSkull(inv, PetType.MOUSE, 22, pm.getPermissionStatus(player, PetType.MOUSE));
		addSkull(inv, PetType.PARROT, 23, pm.getPermissionStatus(player, PetType.PARROT));
		addSkull(inv, PetType.CHICKEN, 24, pm.getPermissionStatus(player, PetType.CHICKEN));
		addSkull(inv, PetType.CHICK, 25, pm.getPermissionStatus(player, PetType.CHICK));
		addSkull(inv, PetType.COW, 26, pm.getPermissionStatus(player, PetType.COW));
		addSkull(inv, PetType.GOAT, 27, pm.getPermissionStatus(player, PetType.GOAT));
		addSkull(inv, PetType.HORSE, 28, pm.getPermissionStatus(player, PetType.HORSE));
		addSkull(inv, PetType.PIG, 29, pm.getPermissionStatus(player, PetType.PIG));
		addSkull(inv, PetType.CRAB, 30, pm.getPermissionStatus(player, PetType.CRAB));
		addSkull(inv, PetType.DOLPHIN, 31, pm.getPermissionStatus(player, PetType.DOLPHIN));
		addSkull(inv, PetType.PENGUIN, 32, pm.getPermissionStatus(player, PetType.PENGUIN));
		addSkull(inv, PetType.POLAR_BEAR, 33, pm.getPermissionStatus(player, PetType.POLAR_BEAR));
		addSkull(inv, PetType.SEAL, 34, pm.getPermissionStatus(player, PetType.SEAL));
		addSkull(inv, PetType.WALRUS, 35, pm.getPermissionStatus(player, PetType.WALRUS));
		return inv;
	}

	/**
	 * craftItem uses addItem, so each item lands in the first free slot and the call order sets
	 * the layout. With riding and wearing both off, the name tag sits in the second slot instead
	 * of the fourth.
	 */
	public static Inventory getPetMenu(Player player) {
		Inventory inv = Bukkit.createInventory(null, 9, "Mini Pet Menu");

		craftItem(inv, Material.LAVA_BUCKET, LangManager.PET_MENU_REMOVE.toString());
		if (MiniPets.riding) {
			craftItem(inv, Material.SADDLE, LangManager.PET_MENU_RIDE.toString());
		}
		if (MiniPets.wearing) {
			craftItem(inv, Material.LEATHER_HELMET, LangManager.PET_MENU_WEAR.toString());
		}
		// Reads the pet type name from the "petType" metadata on the player's current pet, so the
		// player must have a pet. The caller opens this menu only after PetManager.getPet has
		// returned non-null.
		final String petTypeName = PetManager.getPet(player).getMetadata("petType").get(0).asString();
		// The saved name is stored at "<type>_PETS.<player UUID>.petName" in the pets config. When
		// that key is missing, the menu shows the red "No name" item with the naming lore instead
		// of the renaming lore.
		if (PetsConfig.getInstance().getConfig().get(petTypeName + "_PETS." + player.getUniqueId().toString() + ".petName") != null) {
			String petName = PetsConfig.getInstance().getConfig().getString(petTypeName + "_PETS." + player.getUniqueId().toString() + ".petName");
			craftItem(inv, Material.NAME_TAG, "§6" + petName, LangManager.PET_MENU_RENAME_PET.toString());
		} else {
			craftItem(inv, Material.NAME_TAG, "§cNo name", LangManager.PET_MENU_NAME_PET.toString());
		}

		return inv;
	}

	/**
	 * Builds a plain item with the given display name and lore lines and adds it to the next free
	 * slot. With no lore arguments, the lore becomes an empty list.
	 */
	public static void craftItem(Inventory inv, Material material, String name, String... lore) {
		ItemStack item = new ItemStack(material);

		ItemMeta m = item.getItemMeta();
		m.setDisplayName(name);
		m.setLore(Arrays.asList(lore));
		item.setItemMeta(m);

		inv.addItem(item);
	}

	/**
	 * Unlike craftItem, this writes to a fixed slot. The display name comes from the LangManager
	 * entry whose name matches the pet type, so each PetType needs a LangManager entry of the same
	 * name.
	 */
	public static void addSkull(Inventory inv, PetType type, int slot, String... lore) {
		ItemStack item = new SkullManager().getSkull(type);

		ItemMeta m = item.getItemMeta();
		m.setDisplayName("§r" + LangManager.valueOf(type.toString()).toString());
		m.setLore(Arrays.asList(lore));
		item.setItemMeta(m);

		inv.setItem(slot, item);
		// The finished item, with its name and lore already set, is used as the map key. The click
		// handler therefore finds the type only for an item matching this one.
		SkullManager.petType.put(item, type);
	}

}
