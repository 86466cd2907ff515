// Stand-in for the Minecraft server (stubs/, see README): an online player; what it is sent goes to the console.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.NMSEntity;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player extends HumanEntity implements CommandSender {

	public final Set<String> permissions = new HashSet<>();
	public boolean op;
	public GameMode gameMode = GameMode.SURVIVAL;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private Inventory open;

	public Player(NMSEntity handle, String name) {
		super(handle);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().out.println("[" + name + "] " + net.md_5.bungee.api.ChatColor.stripColor(message));
	}

	@Override
	public boolean hasPermission(String node) {
		// An op passes every node here; in Bukkit an op gets only nodes whose default allows ops.
		return op || permissions.contains(node);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getOpenInventory() {
		return open;
	}

	/** Opens only if no listener cancels the InventoryOpenEvent. */
	public void openInventory(Inventory inventory) {
		InventoryOpenEvent event = new InventoryOpenEvent(this, inventory);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			Bukkit.getServer().out.println("[" + name + "] could not open " + inventory.getName());
			return;
		}
		open = inventory;
		Bukkit.getServer().out.println("[" + name + "] opened " + inventory);
	}

	public void closeInventory() {
		// No InventoryCloseEvent is raised here, unlike Bukkit.
		open = null;
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	public void playEffect(Location location, Effect effect, int data) {
		Bukkit.getServer().out.println("[" + name + "] sees " + effect + " at " + location);
	}

	@Override
	public String toString() {
		return name + " " + super.toString() + ", " + gameMode + (op ? ", op" : "") + ", inventory " + inventory;
	}
}
