// Stand-in for the Minecraft server (stubs/, see README): a player is about to be teleported. Its
// handlers are kept apart from PlayerMoveEvent's, so a move handler never gets a teleport.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerEvent {

	public enum TeleportCause {
		COMMAND, PLUGIN, UNKNOWN
	}

	private final Location from, to;
	private final TeleportCause cause;

	public PlayerTeleportEvent(Player player, Location from, Location to, TeleportCause cause) {
		super(player);
		this.from = from;
		this.to = to;
		this.cause = cause;
	}

	public Location getFrom() {
		return from;
	}

	public Location getTo() {
		return to;
	}

	public TeleportCause getCause() {
		return cause;
	}
}
