// Stand-in for the Minecraft server (stubs/, see README): a head's meta; its skin is the profile's textures property.
package org.bukkit.inventory.meta;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

public class SkullMeta extends ItemMeta {

	private GameProfile profile;

	/** Shows the texture URL the client would read from the profile. */
	@Override
	public String toString() {
		Property textures = profile == null ? null : profile.getProperties().get("textures");
		if (textures == null) {
			return super.toString();
		}
		Matcher url = Pattern.compile("url:\"([^\"]*)\"").matcher(new String(Base64.getDecoder().decode(textures.getValue()), StandardCharsets.UTF_8));
		return super.toString() + (url.find() ? " texture " + url.group(1) : "");
	}
}
