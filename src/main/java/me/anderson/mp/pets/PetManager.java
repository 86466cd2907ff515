/*
 * Keeps one living entity per player in the static pets map and tags pets and players with
 * metadata strings. createPet chooses the NMS classes for the server version and spawns an
 * invisible villager wearing a skull for the pet type. It then makes the villager follow the owner
 * and mounts a snowball on it that carries the visible name. removePet and namePet work on the map
 * entry and that snowball passenger. Names are stored in PetsConfig under
 * "<TYPE>_PETS.<uuid>.petName". isFiltered checks a proposed name against a word list from
 * FilterConfig.
 */
package me.anderson.mp.pets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.anderson.mp.LangManager;
import me.anderson.mp.Main;
import me.anderson.mp.MiniPets;
import me.anderson.mp.SkullManager;
import me.anderson.mp.configs.FilterConfig;
import me.anderson.mp.configs.PetsConfig;
import me.anderson.mp.nms.MiniPetsBase;
import me.anderson.mp.nms.v1_8_R3.EntityPet;
import me.anderson.mp.nms.v1_8_R3.NMSPetUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.Villager;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PetManager {

    /**
     * Keyed by the Player object. Creating a pet first removes any old one, so each player holds
     * at most one entry.
     */
    public static Map<Player, LivingEntity> pets = new HashMap<>();

    public static LivingEntity getPet(final Player owner) {
        return pets.get(owner);
    }

    /**
     * An entity counts as a pet only through its "petType" metadata, whether or not it is in the
     * map.
     */
    public static boolean isPet(final Entity entity) {
        if (entity.hasMetadata("petType")) return true;
        return false;
    }

    public static Player getOwner(final Entity entity) {
        // The stored owner string is resolved with Bukkit.getPlayer(String), so this returns null
        // when that player is offline.
        if (entity.hasMetadata("petOwner")) return Bukkit.getPlayer(entity.getMetadata("petOwner").get(0).asString());
        return null;
    }

    public static PetType getPetType(final Player pl) {
        // Requires an entry in pets, because getPet returns null for a player without a pet.
        if (getPet(pl).hasMetadata("petType")) {
            // valueOf needs the stored string to match a constant name exactly, such as
            // "POLAR_BEAR".
            return PetType.valueOf(getPet(pl).getMetadata("petType").get(0).asString());
        }
        return null;
    }

    public static PetType getPetType(final Entity en) {
        if (en.hasMetadata("petType")) {
            return PetType.valueOf(en.getMetadata("petType").get(0).asString());
        }
        return null;
    }

    /**
     * Set only at the end of createPet, so this stays null until the player has had a pet created
     * that way.
     */
    public static PetType getLastPetType(final Player player) {
        if (player.hasMetadata("lastPetType")) {
            return PetType.valueOf(player.getMetadata("lastPetType").get(0).asString());
        }
        return null;
    }

    public static List<String> getAllTypes() {
        final List<String> strings = new ArrayList<>();
        for (final PetType type: PetType.values()) {
            strings.add(type.toString());
        }
        return strings;
    }

    public String getPetName(final Player pl, final PetType type) {
        // For DOG and a player with UUID u, this reads "DOG_PETS.u.petName". If the key is absent,
        // the name becomes "<player name>'s Pet".
        if (PetsConfig.getInstance().getConfig().get(type.toString() + "_PETS." + pl.getUniqueId().toString() + ".petName") != null) return PetsConfig.getInstance().getConfig().getString(type.toString() + "_PETS." + pl.getUniqueId().toString() + ".petName");
        return pl.getName() + "'s Pet";
    }

    public String getPermissionStatus(final Player player, final PetType type) {
        // The node comes from the type name lowercased with underscores stripped: POLAR_BEAR gives
        // "mp.polarbear". "mp.allpets" unlocks every type.
        if (player.hasPermission("mp." + type.toString().toLowerCase().replaceAll("_", "")) || player.hasPermission("mp.allpets")) {
            return LangManager.PET_GUI_UNLOCKED.toString();
        }
        return LangManager.PET_GUI_LOCKED.toString();
    }

    public void removePet(final Player player, final boolean fromPlayer) {
        // The snowball name tag is a separate entity, so it is removed before the villager.
        // Otherwise it would stay behind once its vehicle is gone.
        if (!getPet(player).isEmpty() && getPet(player).getPassenger() instanceof Snowball) getPet(player).getPassenger().remove();
        getPet(player).remove();
        // The map entry goes last, so getPet still returns the entity during the removal steps
        // above.
        pets.remove(player);
    }

    public void namePet(final Player player, final PetType type, final String name) {
        MiniPets.namingPet.remove(player);
        // Saving and then reloading makes later getPetName calls read the value just written.
        PetsConfig.getInstance().getConfig().set(type.toString() + "_PETS." + player.getUniqueId().toString() + ".petName", name);
        PetsConfig.getInstance().saveConfig();
        PetsConfig.getInstance().reloadConfig();
        player.sendMessage(Main.prefix + LangManager.PET_NAME.toString().replace("%PET_NAME%", name));
        // The spawned tag is renamed only when a snowball rides the pet. A pet entry must exist,
        // or getPet returns null.
        if (!getPet(player).isEmpty() && getPet(player).getPassenger() instanceof Snowball) {
            getPet(player).getPassenger().setCustomName(LangManager.NAME_TAG_COLOR.toString() + getPetName(player, type));
            getPet(player).getPassenger().setCustomNameVisible(true);
        }
    }

    public static boolean isFiltered(final String nameAttempt) {
        final String name = nameAttempt.toLowerCase();
        // Matches when the lowercased name holds a lowercased entry. The entry "sample" blocks
        // "Sampler", and lets "amp" through.
        for (final String filter: FilterConfig.getInstance().getConfig().getStringList("Filtered pet names")) {
            if (name.contains(filter.toLowerCase())) return true;
        }
        // An empty filter list or no matching entry lets the name through.
        return false;
    }

    /**
     * Uses the v1_8_R3 classes whatever the server version. The player rides the villager, and no
     * snowball tag or lastPetType is set.
     */
    public void createRidingPet(final Player player, final PetType type) {
        if (getPet(player) != null) removePet(player, false);
        final MiniPetsBase nmsPetUtils = new NMSPetUtils();
        final Villager villager = EntityPet.spawn(player.getLocation().add(0, 1, 0), player, type);
        pets.put(player, villager);
        // 0.828 is the speed handed to the follow goal.
        nmsPetUtils.setToFollow(villager, player.getUniqueId(), 0.828);
        villager.setRemoveWhenFarAway(false);
        villager.setAdult();
        villager.setPassenger(player);
        // A duration of Integer.MAX_VALUE keeps the villager invisible for good, leaving only the
        // skull helmet visible.
        villager.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 0));
        villager.getEquipment().setHelmet(new SkullManager().getSkull(type));
    }

    public void createPet(final Player player, final PetType type, Location location) {
        location = location.clone();
        if (getPet(player) != null) removePet(player, false);
        MiniPetsBase nmsPetUtils = null;
        Villager villager = null;
        // The version string picks a package: "v1_9_R2" uses the v1_9_R2 NMSPetUtils and
        // EntityPet. From v1_10_R1 on, the spawn result is cast to Villager.
        switch (MiniPets.getVersion()) {
            case "v1_8_R3":
                nmsPetUtils = new me.anderson.mp.nms.v1_8_R3.NMSPetUtils();
                // Location.add changes the copy, not the caller's Location. From y=64 the villager
                // spawns at 65, and the snowball adds again to 66.
                villager = me.anderson.mp.nms.v1_8_R3.EntityPet.spawn(location.add(0, 1, 0), player, type);
                break;
            case "v1_9_R2":
                nmsPetUtils = new me.anderson.mp.nms.v1_9_R2.NMSPetUtils();
                villager = me.anderson.mp.nms.v1_9_R2.EntityPet.spawn(location.add(0, 1, 0), player, type);
                break;
            case "v1_10_R1":
                nmsPetUtils = new me.anderson.mp.nms.v1_10_R1.NMSPetUtils();
                villager = (Villager) me.anderson.mp.nms.v1_10_R1.EntityPet.spawn(location.add(0, 1, 0), player, type);
                break;
            case "v1_11_R1":
                nmsPetUtils = new me.anderson.mp.nms.v1_11_R1.NMSPetUtils();
                villager = (Villager) me.anderson.mp.nms.v1_11_R1.EntityPet.spawn(location.add(0, 1, 0), player, type);
                break;
            case "v1_12_R1":
                nmsPetUtils = new me.anderson.mp.nms.v1_12_R1.NMSPetUtils();
                villager = (Villager) me.anderson.mp.nms.v1_12_R1.EntityPet.spawn(location.add(0, 1, 0), player, type);
                break;
            default:
                // Returns before anything is spawned or mapped, but any earlier pet has already
                // been removed above.
                player.sendMessage(Main.prefix + LangManager.UNSUPPORTED_VERSION.toString());
                return;
        }
        // Mapped before setToFollow, so the follow goal works on the entity that getPet returns.
        pets.put(player, villager);
        nmsPetUtils.setToFollow(villager, player.getUniqueId(), 0.828);
        final Snowball snowball = (Snowball) location.getWorld().spawnEntity(location.add(0, 1, 0), EntityType.SNOWBALL);
        snowball.setCustomName(LangManager.NAME_TAG_COLOR.toString() + getPetName(player, type));
        snowball.setCustomNameVisible(true);
        // The villager is invisible, so the name shown to players comes from this snowball
        // passenger.
        villager.setPassenger(snowball);
        villager.setCustomName(LangManager.NAME_TAG_COLOR.toString() + getPetName(player, type));
        villager.setCustomNameVisible(true);
        villager.setRemoveWhenFarAway(false);
        villager.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 0));
        villager.getEquipment().setHelmet(new SkullManager().getSkull(type));
        // Recorded so getLastPetType can report this type later.
        player.setMetadata("lastPetType", new FixedMetadataValue(Main.getInstance(), type.toString()));
    }
}
