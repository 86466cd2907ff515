// Stand-in for the Minecraft server (stubs/, see README): a player's 36 slots; the first is held.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class PlayerInventory extends Inventory {

	public PlayerInventory(Player player) {
		super(player, 36, "Inventory");
	}

	public ItemStack getItemInHand() {
		return items[0] == null ? new ItemStack(Material.AIR) : items[0];
	}
}
