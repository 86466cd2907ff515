// Stand-in for the Minecraft server (stubs/, see README): a path.
package net.minecraft.server.v1_10_R1;

import net.minecraft.server.Path;

public class PathEntity extends Path {
}
