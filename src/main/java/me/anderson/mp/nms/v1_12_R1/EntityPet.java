/*
 * Villager subclass used as a rideable pet. spawn() builds one at a location, tags it with pet
 * type and owner name metadata, adds it to the world and sets Silent and PersistenceRequired in
 * its NBT. The overridden a(x, y, z) steers the pet from its controller's yaw and movement fields,
 * and gives upward motion to bee, bird and parrot pets when MiniPets.flying is on.
 * recalcPosition() recentres the stored location on the bounding box.
 */
package me.anderson.mp.nms.v1_12_R1;

import java.lang.reflect.Field;

import me.anderson.mp.Main;
import me.anderson.mp.MiniPets;
import me.anderson.mp.pets.PetManager;
import me.anderson.mp.pets.PetType;

import net.minecraft.server.v1_12_R1.AxisAlignedBB;
import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EntityHuman;
import net.minecraft.server.v1_12_R1.EntityLiving;
import net.minecraft.server.v1_12_R1.EntityVillager;
import net.minecraft.server.v1_12_R1.NBTTagByte;
import net.minecraft.server.v1_12_R1.NBTTagCompound;
import net.minecraft.server.v1_12_R1.World;
import net.minecraft.server.v1_12_R1.WorldServer;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class EntityPet extends EntityVillager {
	public EntityPet(World world) {
	    super(world);
	}
	
	@Override
	// Controla o movimento do pet quando um jogador esta montado nele
	public void a(float x, float y, float z) {
		// The controller comes from bE(). Failing that, the first EntityHuman passenger is used,
		// and with neither the parent movement runs with the original x, y and z.
		EntityLiving controller = (EntityLiving) bE();
		
		if (controller == null) {
		    for (Entity entity : this.passengers) {
		    if (entity instanceof EntityHuman) {
		        controller = (EntityLiving) entity;
		        break;
		    }
		}
		if (controller == null) {
		    super.a(x, y, z);
		    this.P = 1.0f;
		    return;
		     }
		}
		
		// The pet copies the controller's yaw so it turns with the rider.
		this.lastYaw = this.yaw = controller.yaw;
		setYawPitch(this.yaw, this.pitch);
		this.aN = (this.aP = this.yaw);
		
		// Strafe is always halved, but forward is halved only when it is zero or negative, so 0.8
		// stays 0.8 while -1.0 becomes -0.5. These two values replace x and z in the parent call,
		// while y passes through.
		float strafe = controller.bf * 0.5f;
		float forward = controller.bg;
		if (forward <= 0.0F) {
		    forward *= 0.5F;
		}
		
		if (MiniPets.flying && PetManager.isPet(getBukkitEntity())) {
			PetType type = PetManager.getPetType(getBukkitEntity());
			
			if (type == PetType.BEE || type == PetType.BIRD || type == PetType.PARROT) {	
			    this.onGround = true;
			    
			    // The field bd is read from the controller by reflection. If the lookup or the
			    // read throws, the trace is printed and no upward motion is added.
			    Field field = null;
			    
				try {
					field = EntityLiving.class.getDeclaredField("bd");
				} catch (NoSuchFieldException | SecurityException e1) {
					e1.printStackTrace();
				}
			    
			    if(field != null){
			    	field.setAccessible(true);
			    	try {
						if(field.getBoolean(controller)){
						    this.motY = 0.2;
						}
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
			    }
			}
		}
		
		this.k(0.2f);
		super.a(strafe, y, forward);
		this.P = 1.0f;
	}
	
	/**
	 * X and Z become the box centre, e.g. a = 10.0 and d = 10.6 give X = 10.3. Y is bb.b, lowered
	 * by 1.5 for registered pets other than bee, bird and parrot.
	 */
	public void recalcPosition(){
		AxisAlignedBB bb = getBoundingBox();
		this.locX = (bb.a + bb.d) / 2.0f;
		this.locZ = (bb.c + bb.f) / 2.0f;
		if(PetManager.isPet(this.getBukkitEntity())){
			PetType petType = PetManager.getPetType(this.getBukkitEntity());
			
			if(petType != PetType.BEE && petType != PetType.BIRD && petType != PetType.PARROT){
				this.locY = bb.b - 1.5D;
			}else{
				this.locY = bb.b;
			}
		}else{
			this.locY = bb.b;
		}
	}
	
	public static org.bukkit.entity.Entity spawn(Location location, Player player, PetType type) {
        WorldServer world = ((CraftWorld) location.getWorld()).getHandle();

        EntityPet villager = new EntityPet(world);

        villager.setPosition(location.getX(), location.getY(), location.getZ());
        
        ((Villager) villager.getBukkitEntity()).setAdult();
        
        // The owner is recorded by player name, not UUID, under the plugin instance from Main.
        villager.getBukkitEntity().setMetadata("petType", new FixedMetadataValue(Main.getInstance(), type.toString()));
        villager.getBukkitEntity().setMetadata("petOwner", new FixedMetadataValue(Main.getInstance(), player.getName()));
        
        // Position and metadata are already set here, so the entity enters the world with them,
        // under the CUSTOM spawn reason.
        world.addEntity(villager, CreatureSpawnEvent.SpawnReason.CUSTOM);

        NBTTagCompound nmsTag = new NBTTagCompound();
        villager.c(nmsTag);
        nmsTag.setInt("Silent", 1);
        nmsTag.set("PersistenceRequired", new NBTTagByte((byte)1));
        villager.f(nmsTag);

        return villager.getBukkitEntity();      
    }
}
