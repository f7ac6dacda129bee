// Stand-in for Bukkit's BukkitScheduler: keeps repeating tasks and runs them as the stand-in server's clock ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private record Task(Runnable run, long first, long period) {
	}

	private final List<Task> tasks = new ArrayList<>();
	private long now;

	/** A delay of 0 runs the task on the next tick, then every period ticks. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable run, long delay, long period) {
		tasks.add(new Task(run, now + Math.max(1, delay), period));
		return tasks.size();
	}

	public void tick(long ticks) {
		for (long i = 0; i < ticks; i++) {
			now++;
			for (Task task : List.copyOf(tasks)) {
				if (now >= task.first && (now - task.first) % task.period == 0) {
					task.run.run();
				}
			}
		}
	}
}
