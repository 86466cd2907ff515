// Stand-in for the Minecraft server (stubs/, see README): a villager.
package org.bukkit.entity;

import net.minecraft.server.NMSEntity;

public class Villager extends LivingEntity {

	private boolean adult;

	public Villager(NMSEntity handle) {
		super(handle);
	}

	public void setAdult() {
		adult = true;
	}

	@Override
	public String toString() {
		return super.toString() + (adult ? ", adult" : ", baby");
	}
}
