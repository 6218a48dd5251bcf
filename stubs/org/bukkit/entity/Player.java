// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player implements CommandSender {
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	public int updates;
	private final PlayerInventory inventory = new PlayerInventory();
	private InventoryView openInventory;

	@Override
	public boolean hasPermission(String name) {
		// Only listed nodes count; Bukkit also grants through op status and permission defaults.
		return permissions.contains(name);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView openInventory(Inventory inventory) {
		openInventory = new InventoryView(this, inventory);
		return openInventory;
	}

	public InventoryView getOpenInventory() {
		return openInventory;
	}

	public void updateInventory() {
		updates++;
	}
}
