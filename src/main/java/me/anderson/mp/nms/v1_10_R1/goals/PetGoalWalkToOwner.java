/*
 * A pathfinding goal that keeps an entity heading toward an online player found by UUID. a both
 * decides whether the goal runs and, when a path is found, starts it through c at the stored
 * speed.
 */
package me.anderson.mp.nms.v1_10_R1.goals;

import java.util.UUID;

import net.minecraft.server.v1_10_R1.EntityInsentient;
import net.minecraft.server.v1_10_R1.PathEntity;
import net.minecraft.server.v1_10_R1.PathfinderGoal;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class PetGoalWalkToOwner extends PathfinderGoal
{

    private EntityInsentient entity;
    private double speed;
    private PathEntity path;
    private UUID playerUUID;

    public PetGoalWalkToOwner(final EntityInsentient entity, final UUID playerUUID, final double speed) {
        this.entity = entity;
        this.playerUUID = playerUUID;
        this.speed = speed;
    }

    public boolean a() {
        // When the owner is offline, the goal stays active only while an earlier path is still
        // stored, because path is not cleared here.
        if (Bukkit.getPlayer(this.playerUUID) == null) {
            if (this.path != null) {
                return true;
            }
            return false;
        } else {
            Location loc = Bukkit.getPlayer(this.playerUUID).getLocation();
            // The target is one block off the player on X and Z; for example, (100, 64, 200)
            // becomes (101, 64, 201).
            this.path = this.entity.getNavigation().a(loc.getX() + 1, loc.getY(), loc.getZ() + 1);
            if (this.path != null) {
                this.c();
            }
            if (this.path != null) {
                return true;
            }
            return false;
        }
    }

    public void c() {
        this.entity.getNavigation().a(this.path, this.speed);
    }

}
