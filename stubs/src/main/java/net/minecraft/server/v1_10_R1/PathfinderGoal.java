// Stand-in for the Minecraft server (stubs/, see README): a goal.
package net.minecraft.server.v1_10_R1;

import net.minecraft.server.Goal;

public abstract class PathfinderGoal extends Goal {
}
