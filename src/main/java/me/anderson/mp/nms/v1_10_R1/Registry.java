package me.anderson.mp.nms.v1_10_R1;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.server.v1_10_R1.EntityTypes;

/**
 * Puts a custom entity class into the private EntityTypes tables of this server package: name to
 * class ("c"), class to name ("d") and class to id ("f"), so the server can save and send it.
 */
public class Registry {

	public void registerEntity(String name, int id, Class<?> nmsClass, Class<?> customClass) {
		put("c", name, customClass);
		put("d", customClass, name);
		put("f", customClass, id);
	}

	@SuppressWarnings("unchecked")
	private void put(String table, Object key, Object value) {
		try {
			Field field = EntityTypes.class.getDeclaredField(table);
			field.setAccessible(true);
			((Map<Object, Object>) field.get(null)).put(key, value);
		} catch (NoSuchFieldException | IllegalAccessException e) {
			e.printStackTrace();
		}
	}
}
