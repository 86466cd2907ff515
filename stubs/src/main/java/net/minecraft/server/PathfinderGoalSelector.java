// Stand-in for the Minecraft server (stubs/, see README): runs each goal on a tick, by priority.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class PathfinderGoalSelector {

	private final List<Object[]> goals = new ArrayList<>();

	public void a(int priority, Goal goal) {
		goals.add(new Object[] { priority, goal });
		goals.sort((a, b) -> (Integer) a[0] - (Integer) b[0]);
	}

	void tick() {
		for (Object[] entry : goals) {
			Goal goal = (Goal) entry[1];
			if (goal.a()) {
				goal.c();
			}
		}
	}
}
