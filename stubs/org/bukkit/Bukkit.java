// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static PluginManager pluginManager;
	static BukkitScheduler scheduler;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Any size is taken here; Bukkit requires a multiple of 9.
	 */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(InventoryType.CHEST, size, title);
	}
}
