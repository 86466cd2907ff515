// Stand-in for the Minecraft server (stubs/, see README): a path.
package net.minecraft.server.v1_9_R2;

import net.minecraft.server.Path;

public class PathEntity extends Path {
}
