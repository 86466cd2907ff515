// Stand-in for the Minecraft server (stubs/, see README): the entity names and ids every version's EntityTypes writes to.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class EntityTable {

	public static final Map<String, Class<?>> CLASSES = new HashMap<>();
	public static final Map<Class<?>, String> NAMES = new HashMap<>();
	public static final Map<Class<?>, Integer> IDS = new HashMap<>();

	/** The registry of 1.11 and 1.12: one call puts the class under its id and key. */
	public static class Registry {

		public void a(int id, Object key, Class<?> type) {
			CLASSES.put(key.toString(), type);
			NAMES.put(type, key.toString());
			IDS.put(type, id);
		}
	}
}
