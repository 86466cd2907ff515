/*
 * Steers an entity toward a player looked up by UUID. a() asks navigation for a path to a point
 * one block off the player in X and Z, starts moving along it through c(), and reports whether a
 * path exists. When the player is offline, the result depends only on the last stored path.
 */
package me.anderson.mp.nms.v1_9_R2.goals;

import java.util.UUID;

import net.minecraft.server.v1_9_R2.EntityInsentient;
import net.minecraft.server.v1_9_R2.PathEntity;
import net.minecraft.server.v1_9_R2.PathfinderGoal;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class PetGoalWalkToOwner extends PathfinderGoal { 

    private EntityInsentient entity;
    private PathEntity path;
    private UUID playerUUID;
    private double speed;

    public PetGoalWalkToOwner(EntityInsentient entity, UUID playerUUID, double speed) {
        this.entity = entity;
        this.playerUUID = playerUUID;
        this.speed = speed;
    }

    @Override
    public boolean a() {
        // While the owner is offline, the old path is kept, so the goal stays active only if an
        // earlier path was found.
        if (Bukkit.getPlayer(playerUUID) == null) {
            if (path != null) {
                return true;
            } else {
                return false;
            }
        }
        Location location = Bukkit.getPlayer(playerUUID).getLocation();
        // The +1 on X and Z aims beside the player rather than at their feet.
        path = entity.getNavigation().a(location.getX() + 1, location.getY(), location.getZ() + 1);
        if (path != null) {
            c();
        }
        if (path != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void c() {
        entity.getNavigation().a(path, speed);
    }
}
