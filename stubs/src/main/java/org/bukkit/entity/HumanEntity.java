// Stand-in for the Minecraft server (stubs/, see README): a human.
package org.bukkit.entity;

import net.minecraft.server.NMSEntity;

public class HumanEntity extends LivingEntity {

	public HumanEntity(NMSEntity handle) {
		super(handle);
	}
}
