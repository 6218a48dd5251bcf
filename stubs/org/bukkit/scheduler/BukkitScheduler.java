// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private record Task(Runnable runnable, long due) {
	}

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	/**
	 * Gives no BukkitTask back, unlike Bukkit's runTaskLater.
	 */
	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Task(task, currentTick + delay));
	}

	public void tick() {
		currentTick++;
		for (Task task : List.copyOf(tasks)) {
			if (task.due <= currentTick) {
				tasks.remove(task);
				task.runnable.run();
			}
		}
	}
}
