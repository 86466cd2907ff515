/*
 * Builds player-head items that show a pet type's custom skin. getURL picks either the configured
 * texture URL or the default from SkinManager. getSkull writes that URL into a fresh game profile
 * and places it in the head's item meta through reflection.
 */
package me.anderson.mp;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.anderson.mp.configs.SkinConfig;
import me.anderson.mp.pets.PetType;

import org.apache.commons.codec.binary.Base64;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SkullManager {

	public static Map<ItemStack, PetType> petType = new HashMap<ItemStack, PetType>();
	
	public String getURL(PetType petType) {
		// The key is the pet type's text plus .texture. valueOf on that text throws
		// IllegalArgumentException if SkinManager has no constant of that name.
		if(SkinConfig.getInstance().getConfig().contains(petType.toString() + ".texture")) {
			// A configured value without the textures host prefix, such as a bare hash, is
			// replaced by the default URL.
			if(SkinConfig.getInstance().getConfig().getString(petType.toString() + ".texture").contains("http://textures.minecraft.net/texture/")) {
				return SkinManager.valueOf(petType.toString()).toString();
			} else {
				return SkinManager.valueOf(petType.toString()).getDefault();
			}
		} else {
			return SkinManager.valueOf(petType.toString()).getDefault();
		}
	}
	
	public ItemStack getSkull(PetType petType)
    {
        // Data value 3 selects the player head variant of the skull item.
        ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        if (getURL(petType).isEmpty())return head;
        ItemMeta headMeta = head.getItemMeta();
        headMeta.setDisplayName("skull");
        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        // The URL is wrapped in the textures JSON shape and Base64-encoded, which is the form the
        // game reads skins from.
        byte[] encodedData = Base64.encodeBase64(String.format("{textures:{SKIN:{url:\"%s\"}}}", getURL(petType)).getBytes());
        profile.getProperties().put("textures", new Property("textures", new String(encodedData)));
        Field profileField = null;
        try
        {
            // The meta's runtime class keeps the profile in a private field named profile, so it
            // has to be set by reflection.
            profileField = headMeta.getClass().getDeclaredField("profile");
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
        catch (SecurityException e)
        {
            e.printStackTrace();
        }
        profileField.setAccessible(true);
        try
        {
            profileField.set(headMeta, profile);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        head.setItemMeta(headMeta);
        return head;
    }
	
}
