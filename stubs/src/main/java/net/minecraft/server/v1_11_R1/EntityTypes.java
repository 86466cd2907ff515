// Stand-in for the Minecraft server (stubs/, see README): this version's entity registry.
package net.minecraft.server.v1_11_R1;

import net.minecraft.server.EntityTable;

public class EntityTypes {

	public static final EntityTable.Registry b = new EntityTable.Registry();
}
