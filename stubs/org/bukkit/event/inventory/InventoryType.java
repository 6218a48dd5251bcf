// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST, WORKBENCH, CRAFTING, LOOM;

	public enum SlotType {
		RESULT, CRAFTING, CONTAINER, QUICKBAR
	}
}
