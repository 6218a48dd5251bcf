// Stand-in for CraftBukkit v1_17_R1.
package org.bukkit.craftbukkit.v1_17_R1.inventory;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class CraftInventoryLoom extends Inventory {
	public CraftInventoryLoom() {
		super(InventoryType.LOOM, 4, "Loom");
	}
}
