// Stand-in for the Minecraft server (stubs/, see README): where a path ends.
package net.minecraft.server;

public class Path {

	public double x, y, z;
}
