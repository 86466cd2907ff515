// Stand-in for the Minecraft server (stubs/, see README): a bounding box.
package net.minecraft.server.v1_9_R2;

import net.minecraft.server.Box;

public class AxisAlignedBB extends Box {

	public AxisAlignedBB(double[] box) {
		super(box);
	}
}
