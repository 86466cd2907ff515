/*
 * A villager subclass that serves as a rideable pet and whose spawn marks it with pet metadata and
 * NBT flags. In g, a human passenger's yaw is copied onto the pet, and the passenger's fields
 * supply strafe (halved) and forward (halved when not positive). For BEE, BIRD and PARROT pets,
 * with MiniPets.flying on, the pet can rise. Without a human passenger, the villager's own
 * movement runs. spawn places the entity, records type and owner name as metadata, adds it to the
 * world, and then sets Silent and PersistenceRequired in its NBT.
 */
package me.anderson.mp.nms.v1_11_R1;

import java.lang.reflect.Field;

import me.anderson.mp.Main;
import me.anderson.mp.MiniPets;
import me.anderson.mp.pets.PetManager;
import me.anderson.mp.pets.PetType;

import net.minecraft.server.v1_11_R1.AxisAlignedBB;
import net.minecraft.server.v1_11_R1.Entity;
import net.minecraft.server.v1_11_R1.EntityHuman;
import net.minecraft.server.v1_11_R1.EntityLiving;
import net.minecraft.server.v1_11_R1.EntityVillager;
import net.minecraft.server.v1_11_R1.NBTTagByte;
import net.minecraft.server.v1_11_R1.NBTTagCompound;
import net.minecraft.server.v1_11_R1.World;
import net.minecraft.server.v1_11_R1.WorldServer;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class EntityPet extends EntityVillager {

    public EntityPet(final World world) {
        super(world);
    }

    // CONTROLS PET MOVEMENT
    @Override
    public void g(float strafe, final float forward) {
        // When the first lookup gives null, the first EntityHuman in passengers is used; with none
        // found, the pet moves unridden.
        EntityLiving passenger = (EntityLiving) bw();
        if (passenger == null) {
            for (final Entity e : this.passengers) {
                if (e instanceof EntityHuman) {
                    passenger = (EntityLiving) e;
                    break;
                }
            }
            // With no human aboard, the parent movement runs and P is still set to 1.0, matching
            // the ridden branch.
            if (passenger == null) {
                super.g(strafe, forward);
                this.P = 1.0f;
                return;
            }
        }
        // Yaw flows from the rider into yaw, lastYaw, aQ and aO so the pet turns with its rider.
        final float riderYaw = this.yaw = passenger.yaw;
        this.lastYaw = riderYaw;
        this.setYawPitch(this.yaw, this.pitch);
        this.aQ = (this.aO = riderYaw);
        // Strafe is half the rider's be; forward comes from bf and is halved only if it is zero or
        // below, so -0.8 becomes -0.4.
        strafe = passenger.be * 0.5f;
        float riderForward = passenger.bf;
        if (riderForward <= 0.0f) {
            riderForward *= 0.5f;
        }

        // This branch requires both the flying switch and a winged pet type, and it forces
        // onGround true on every ridden call.
        if (MiniPets.flying && PetManager.isPet(this.getBukkitEntity())) {
            final PetType petType = PetManager.getPetType(this.getBukkitEntity());
            if (petType == PetType.BEE || petType == PetType.BIRD || petType == PetType.PARROT) {
                this.onGround = true;
                Field field = null;
                try {
                    // The rider's boolean field named bd is read by reflection; a true value sets
                    // motY to 0.2.
                    field = EntityLiving.class.getDeclaredField("bd");
                } catch (NoSuchFieldException | SecurityException e2) {
                    e2.printStackTrace();
                }
                field.setAccessible(true);
                if (field != null) {
                    try {
                        if (field.getBoolean(passenger)) {
                            this.motY = 0.2;
                        }
                    }
                    catch (IllegalAccessException e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }

        // l is given 0.2 before the parent call applies the computed strafe and forward.
        this.l(0.2f);
        super.g(strafe, riderForward);
        this.P = 1.0f;
    }

    /**
     * X and Z become bounding box midpoints; for example, c=4 and f=5 give locZ 4.5.
     */
    public void recalcPosition() {
        final AxisAlignedBB bb = this.getBoundingBox();
        this.locX = (bb.a + bb.d) / 2.0;
        this.locZ = (bb.c + bb.f) / 2.0;
        // Non-pets and winged pets keep locY at b, while other pets drop 1.5 below, so b=70 yields
        // 68.5.
        if (PetManager.isPet(this.getBukkitEntity())) {
            final PetType petType = PetManager.getPetType(this.getBukkitEntity());
            if (petType == PetType.BEE || petType == PetType.BIRD || petType == PetType.PARROT) {
                this.locY = bb.b;
            }
            else {
                this.locY = bb.b - 1.5;
            }
        }
        else {
            this.locY = bb.b;
        }
    }

    /**
     * Builds an adult villager pet at the location and keys ownership to the player's name.
     */
    public static org.bukkit.entity.Entity spawn (final Location location, final Player player, final PetType type) {
        final WorldServer world = ((CraftWorld) location.getWorld()).getHandle();
        final EntityPet pet = new EntityPet(world);
        pet.setPosition(location.getX(), location.getY(), location.getZ());
        ((Villager) pet.getBukkitEntity()).setAdult();
        pet.getBukkitEntity().setMetadata("petType", new FixedMetadataValue(Main.getInstance(), type.toString()));
        pet.getBukkitEntity().setMetadata("petOwner", new FixedMetadataValue(Main.getInstance(), player.getName()));
        world.addEntity(pet, CreatureSpawnEvent.SpawnReason.CUSTOM);

        // After addEntity, the compound goes through c, gets Silent as int 1 and
        // PersistenceRequired as byte 1, and is then handed to f.
        final NBTTagCompound nmsCompound = new NBTTagCompound();
        pet.c(nmsCompound);
        nmsCompound.setInt("Silent", 1);
        nmsCompound.set("PersistenceRequired", new NBTTagByte((byte) 1));
        pet.f(nmsCompound);
        
        return pet.getBukkitEntity();
    }

}
