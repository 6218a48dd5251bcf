// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {
	private final InventoryView view;
	private final InventoryType.SlotType slotType;
	private final InventoryAction action;
	private final ItemStack currentItem;
	private final ItemStack cursor;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, InventoryType.SlotType slotType, InventoryAction action,
			ItemStack currentItem, ItemStack cursor) {
		this.view = view;
		this.slotType = slotType;
		this.action = action;
		this.currentItem = currentItem;
		this.cursor = cursor;
	}

	public InventoryView getView() {
		return view;
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public Player getWhoClicked() {
		return view.getPlayer();
	}

	public InventoryType.SlotType getSlotType() {
		return slotType;
	}

	public InventoryAction getAction() {
		return action;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public ItemStack getCursor() {
		return cursor;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * Only the flag is set; no item moves here either way, while Bukkit carries out uncancelled
	 * clicks.
	 */
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
