// Stand-in for CraftBukkit v1_17_R1.
package org.bukkit.craftbukkit.v1_17_R1.inventory;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;

public class CraftInventoryCrafting extends Inventory {
	public CraftInventoryCrafting(InventoryType type) {
		super(type, type == InventoryType.WORKBENCH ? 10 : 5, "Crafting");
	}

	public ItemStack getResult() {
		return getItem(0);
	}

	public void setResult(ItemStack result) {
		setItem(0, result);
	}
}
