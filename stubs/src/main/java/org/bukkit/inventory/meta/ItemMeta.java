// Stand-in for the Minecraft server (stubs/, see README): an item's name and lore.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta implements Cloneable {

	private String displayName;
	private List<String> lore = new ArrayList<>();

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	/**
	 * Unlike Bukkit, this returns the stored list itself, empty when unset, rather than a copy or
	 * null.
	 */
	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = new ArrayList<>(lore);
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.lore = new ArrayList<>(lore);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : " '" + net.md_5.bungee.api.ChatColor.stripColor(displayName) + "'")
				+ (lore.isEmpty() ? "" : " " + net.md_5.bungee.api.ChatColor.stripColor(lore.toString()));
	}
}
