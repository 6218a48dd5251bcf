// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

public class ItemStack implements Cloneable {
	private final Material type;
	private int amount = 1;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
		// Only banners get a meta here; in Bukkit every item but air has one.
		meta = type.name().endsWith("_BANNER") ? new BannerMeta() : null;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		return meta == null ? null : meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type);
		copy.amount = amount;
		copy.meta = getItemMeta();
		return copy;
	}

	@Override
	public String toString() {
		return type + (meta == null ? "" : " " + ((BannerMeta) meta).getPatterns());
	}
}
