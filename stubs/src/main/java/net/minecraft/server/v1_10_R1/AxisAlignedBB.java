// Stand-in for the Minecraft server (stubs/, see README): a bounding box.
package net.minecraft.server.v1_10_R1;

import net.minecraft.server.Box;

public class AxisAlignedBB extends Box {

	public AxisAlignedBB(double[] box) {
		super(box);
	}
}
