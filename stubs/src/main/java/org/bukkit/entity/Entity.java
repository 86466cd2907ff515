// Stand-in for the Minecraft server (stubs/, see README): the plug-in's view of an entity, kept in its handle.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.EntityTable;
import net.minecraft.server.NMSEntity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;

public class Entity {

	public final NMSEntity handle;
	private final Map<String, List<FixedMetadataValue>> metadata = new HashMap<>();
	private String customName;
	private boolean customNameVisible;

	public Entity(NMSEntity handle) {
		this.handle = handle;
		handle.bukkitEntity = this;
	}

	public EntityType getType() {
		return handle.type;
	}

	public UUID getUniqueId() {
		return handle.uniqueID;
	}

	public World getWorld() {
		return handle.world.bukkitWorld;
	}

	/** A copy: changing it does not move the entity. */
	public Location getLocation() {
		return new Location(getWorld(), handle.locX, handle.locY, handle.locZ, handle.yaw, handle.pitch);
	}

	public boolean isDead() {
		return handle.dead;
	}

	public void remove() {
		handle.world.remove(handle);
	}

	public Entity getPassenger() {
		return handle.riders.isEmpty() ? null : handle.riders.get(0).getBukkitEntity();
	}

	/** Any rider is put off first. */
	public boolean setPassenger(Entity passenger) {
		eject();
		return passenger.handle.mount(handle);
	}

	public boolean eject() {
		boolean had = !isEmpty();
		for (NMSEntity rider : new ArrayList<>(handle.riders)) {
			rider.stopRiding();
		}
		return had;
	}

	public boolean isEmpty() {
		return handle.riders.isEmpty();
	}

	public boolean isInsideVehicle() {
		return handle.vehicle != null;
	}

	public Entity getVehicle() {
		return handle.vehicle == null ? null : handle.vehicle.getBukkitEntity();
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomNameVisible(boolean visible) {
		// The flag only shows in toString here; nothing draws a name tag as in Bukkit.
		customNameVisible = visible;
	}

	public void setMetadata(String key, FixedMetadataValue value) {
		// Each call replaces the key's whole list with this one value; Bukkit keeps one value per
		// plugin under a key.
		metadata.put(key, new ArrayList<>(Collections.singletonList(value)));
	}

	public List<FixedMetadataValue> getMetadata(String key) {
		return metadata.containsKey(key) ? metadata.get(key) : new ArrayList<FixedMetadataValue>();
	}

	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}

	/** What the console's status prints. */
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder(getType() + " at " + getLocation() + " yaw " + handle.yaw);
		String registered = EntityTable.NAMES.get(handle.getClass());
		if (registered != null) {
			s.append(", registered as ").append(registered).append(" id ").append(EntityTable.IDS.get(handle.getClass()));
		}
		for (Map.Entry<String, List<FixedMetadataValue>> entry : metadata.entrySet()) {
			s.append(", ").append(entry.getKey()).append(' ').append(entry.getValue().get(0).asString());
		}
		if (customName != null) {
			s.append(", name '").append(net.md_5.bungee.api.ChatColor.stripColor(customName)).append(customNameVisible ? "'" : "' hidden");
		}
		s.append(handle.silent ? ", silent" : "").append(handle.dead ? ", dead" : "");
		if (getVehicle() != null) {
			s.append(", riding ").append(getVehicle().getType());
		}
		for (NMSEntity rider : handle.riders) {
			s.append(", passenger ").append(rider.getBukkitEntity() instanceof Player ? ((Player) rider.getBukkitEntity()).getName() : rider.type);
		}
		return s.toString();
	}
}
