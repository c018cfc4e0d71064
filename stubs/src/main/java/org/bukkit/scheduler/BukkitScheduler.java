// Stand-in for the game server's API, not the real one.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Runs tasks on the server's ticks, in the order they were scheduled. */
public class BukkitScheduler {
	private static class Task {
		int id;
		long next, period;
		Runnable run;
	}

	private final List<Task> tasks = new ArrayList<>();
	private long tick;
	private int lastId;

	private Task add(Runnable run, long delay, long period) {
		Task t = new Task();
		t.id = ++lastId;
		t.next = tick + Math.max(1, delay);
		t.period = period;
		t.run = run;
		tasks.add(t);
		return t;
	}

	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		add(task, delay, 0);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return add(task, delay, Math.max(1, period)).id;
	}

	public void cancelTask(int id) {
		tasks.removeIf(t -> t.id == id);
	}

	/** Runs one tick: each task that is due, once. */
	public void tick() {
		tick++;
		for (Task t : new ArrayList<>(tasks)) {
			if (t.next <= tick && tasks.contains(t)) {
				if (t.period > 0) {
					t.next += t.period;
				} else {
					tasks.remove(t);
				}
				try {
					t.run.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
