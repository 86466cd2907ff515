// Stand-in for the Minecraft server (stubs/, see README): a player's game mode changes.
package org.bukkit.event.player;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class PlayerGameModeChangeEvent extends PlayerEvent {

	private final GameMode mode;

	public PlayerGameModeChangeEvent(Player player, GameMode mode) {
		super(player);
		this.mode = mode;
	}

	public GameMode getNewGameMode() {
		return mode;
	}
}
