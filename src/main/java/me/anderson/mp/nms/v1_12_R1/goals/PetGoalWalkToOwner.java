/*
 * Goal that, on each a() poll, looks up the owner by UUID, asks the navigation for a path to a
 * spot next to them, and follows it with c() at the configured speed. Because path survives
 * between calls, an offline owner still yields true if a previous path is held.
 */
package me.anderson.mp.nms.v1_12_R1.goals;

import java.util.UUID;

import net.minecraft.server.v1_12_R1.EntityInsentient;
import net.minecraft.server.v1_12_R1.PathEntity;
import net.minecraft.server.v1_12_R1.PathfinderGoal;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class PetGoalWalkToOwner extends PathfinderGoal{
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
		if(Bukkit.getPlayer(playerUUID) == null){
			if(path != null){
				return true;
			}else{
				return false;
			}
		}
		
		Location location = Bukkit.getPlayer(playerUUID).getLocation();
		// Adding 1 to X and Z places the target diagonally beside the owner, e.g. owner (3, 70, 8)
		// gives (4, 70, 9).
		path = entity.getNavigation().a(location.getX() + 1, location.getY(), location.getZ() + 1);
	    if (path != null) this.c();
	    
	    if(path != null){
	    	return true;
	    }else{
	    	return false;
	    }
	}
	
	/**
	 * This depends on path having been set by a(), which calls it only for a non-null path.
	 */
	public void c(){
		entity.getNavigation().a(path, speed);
	}

}
