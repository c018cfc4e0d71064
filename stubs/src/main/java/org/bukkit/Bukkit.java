// Stand-in for the game server's API, not the real one.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import stub.Server;

public final class Bukkit {

	/**
	 * The owner is ignored here; Bukkit keeps it as the inventory's holder.
	 */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static PluginManager getPluginManager() {
		return Server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return Server.scheduler;
	}

	public static World getWorld(String name) {
		if (name == null) {
			throw new IllegalArgumentException("Name cannot be null");
		}
		return name.equals(Server.world.getName()) ? Server.world : null;
	}

	public static void broadcastMessage(String message) {
		System.out.println("broadcast: " + message);
	}
}
