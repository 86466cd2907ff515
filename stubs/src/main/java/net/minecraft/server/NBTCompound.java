// Stand-in for the Minecraft server (stubs/, see README): a tag compound, kept as a map.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class NBTCompound {

	public final Map<String, Object> map = new HashMap<>();

	public void setInt(String key, int value) {
		map.put(key, value);
	}

	public void set(String key, NBTBase value) {
		map.put(key, value.value);
	}

	public int getInt(String key) {
		Object value = map.get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
