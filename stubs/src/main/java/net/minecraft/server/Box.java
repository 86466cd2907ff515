// Stand-in for the Minecraft server (stubs/, see README): a bounding box, lowest corner a, b, c and highest d, e, f.
package net.minecraft.server;

public class Box {

	public final double a, b, c, d, e, f;

	public Box(double[] box) {
		a = box[0];
		b = box[1];
		c = box[2];
		d = box[3];
		e = box[4];
		f = box[5];
	}
}
