// Stand-in for the Minecraft server (stubs/, see README): this version's entity tables: name to class, class to name, class to id.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

import net.minecraft.server.EntityTable;

public class EntityTypes {

	private static final Map<String, Class<?>> c = EntityTable.CLASSES;
	private static final Map<Class<?>, String> d = EntityTable.NAMES;
	private static final Map<Class<?>, Integer> f = EntityTable.IDS;
}
