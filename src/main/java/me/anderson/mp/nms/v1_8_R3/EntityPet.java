package me.anderson.mp.nms.v1_8_R3;

import java.lang.reflect.Field;

import me.anderson.mp.Main;
import me.anderson.mp.MiniPets;
import me.anderson.mp.pets.PetManager;
import me.anderson.mp.pets.PetType;

import net.minecraft.server.v1_8_R3.AxisAlignedBB;
import net.minecraft.server.v1_8_R3.EntityHuman;
import net.minecraft.server.v1_8_R3.EntityLiving;
import net.minecraft.server.v1_8_R3.EntityVillager;
import net.minecraft.server.v1_8_R3.NBTTagCompound;
import net.minecraft.server.v1_8_R3.World;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Villager subclass that serves as the body of each pet; pet kind and owner are kept as Bukkit
 * metadata, not as fields.
 */
public class EntityPet extends EntityVillager {

    public EntityPet(final World world) {
        super(world);
    }

    @Override
    public void g(float strafe, final float forward) {
        // This server package has one passenger, not a list. Only a human one steers; otherwise
        // the villager behaviour runs with the original arguments.
        if (!(this.passenger instanceof EntityHuman)) {
            super.g(strafe, forward);
            this.S = 1.0f;
            return;
        }
        final EntityLiving passenger = (EntityLiving) this.passenger;
        // The rider's yaw is copied into yaw, lastYaw, aI and aK, so the pet turns with the rider.
        final float riderYaw = this.yaw = passenger.yaw;
        this.lastYaw = riderYaw;
        this.setYawPitch(this.yaw, this.pitch);
        this.aK = (this.aI = riderYaw);
        // aZ is always halved. ba is halved only when it is zero or negative.
        strafe = passenger.aZ * 0.5f;
        float riderForward = passenger.ba;
        if (riderForward <= 0.0f) {
            riderForward *= 0.5f;
        }
        // Only bee, bird and parrot pets enter this branch, and only while MiniPets.flying is set.
        if (MiniPets.flying && PetManager.isPet(this.getBukkitEntity())) {
            final PetType petType = PetManager.getPetType(this.getBukkitEntity());
            if (petType == PetType.BEE || petType == PetType.BIRD || petType == PetType.PARROT) {
                this.onGround = true;
                Field field = null;
                try {
                    // This server package keeps the rider's jump in "aY".
                    field = EntityLiving.class.getDeclaredField("aY");
                } catch (NoSuchFieldException | SecurityException e2) {
                    e2.printStackTrace();
                }
                if (field != null) {
                    field.setAccessible(true);
                    try {
                        // When the rider jumps, the pet gets an upward motY of 0.2 on this call.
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
        this.k(0.25f);
        super.g(strafe, riderForward);
        this.S = 1.0f;
    }

    /**
     * X and Z go to the centre of the box. Y is the box bottom for flyers and non-pets, and 1.5
     * lower for other pets.
     */
    public void recalcPosition() {
        final AxisAlignedBB bb = this.getBoundingBox();
        this.locX = (bb.a + bb.d) / 2.0;
        this.locZ = (bb.c + bb.f) / 2.0;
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

    public static Villager spawn(final Location location, final Player player, final PetType type) {
        final WorldServer world = ((CraftWorld) location.getWorld()).getHandle();
        final EntityPet pet = new EntityPet(world);
        pet.setPosition(location.getX(), location.getY(), location.getZ());
        ((Villager) pet.getBukkitEntity()).setAdult();
        // The metadata is set before addEntity, so it is already there when the entity joins the
        // world. The owner is stored by name, not UUID.
        pet.getBukkitEntity().setMetadata("petType", new FixedMetadataValue(Main.getInstance(), type.toString()));
        pet.getBukkitEntity().setMetadata("petOwner", new FixedMetadataValue(Main.getInstance(), player.getName()));
        world.addEntity(pet, CreatureSpawnEvent.SpawnReason.CUSTOM);
        // The same compound goes through c() and then f(), with only Silent added in between.
        final NBTTagCompound nmsCompound = new NBTTagCompound();
        pet.c(nmsCompound);
        nmsCompound.setInt("Silent", 1);
        pet.f(nmsCompound);
        return (Villager) pet.getBukkitEntity();
    }
}
