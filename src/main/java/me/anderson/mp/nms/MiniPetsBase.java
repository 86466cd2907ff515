/*
 * Contract for making an entity follow a player's UUID at a given speed, and for toggling a
 * player's pet visibility.
 */
package me.anderson.mp.nms;

import java.util.UUID;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public interface MiniPetsBase {

    void setToFollow(LivingEntity entity, UUID uuid, double speed);

    void setPetsVisible(Player player, boolean visible);

}
