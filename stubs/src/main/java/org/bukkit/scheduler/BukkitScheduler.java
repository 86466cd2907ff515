// Stand-in for the Minecraft server (stubs/, see README): tasks run on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final List<long[]> times = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private long tick;

	/** The task first runs after the delay, at least one tick, then every period; the id is returned. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		times.add(new long[] { tick + Math.max(delay, 1), period });
		tasks.add(task);
		return tasks.size();
	}

	/** The task runs once, on the next tick (a period of 0 never comes round again). */
	public void runTask(Plugin plugin, Runnable task) {
		scheduleSyncRepeatingTask(plugin, task, 1, 0);
	}

	public void tick() {
		tick++;
		for (int i = 0; i < tasks.size(); i++) {
			if (times.get(i)[0] == tick) {
				times.get(i)[0] += times.get(i)[1];
				tasks.get(i).run();
			}
		}
	}
}
