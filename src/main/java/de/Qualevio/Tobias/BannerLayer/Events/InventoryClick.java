/*
 * Listens to inventory clicks at highest priority. Clicks in the plugin's banner GUI, matched by
 * view title, go to BannerInv.press. For players with bannerlayer.player, clicks in loom and
 * crafting inventories that involve a banner, either in the clicked slot or on the cursor, are
 * routed by slot type and action. They go to BannerLayerMethods Save, back, craftload or
 * dublicatedload, or the click is cancelled. Any exception in either branch ends handling
 * silently, so a null clicked item or cursor just ends the handler.
 */
package de.Qualevio.Tobias.BannerLayer.Events;

import de.Qualevio.Tobias.BannerLayer.Config.Config;
import de.Qualevio.Tobias.BannerLayer.GUI.BannerInv;
import de.Qualevio.Tobias.BannerLayer.Main.BannerLayer;
import de.Qualevio.Tobias.BannerLayer.Methods.BannerLayerMethods;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_17_R1.inventory.CraftInventoryCrafting;
import org.bukkit.craftbukkit.v1_17_R1.inventory.CraftInventoryLoom;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;

public class InventoryClick implements Listener {

	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onInventoryClickEvent(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		// The GUI check runs before the permission check, so GUI clicks are passed on for every
		// player.
		if(e.getView().getTitle().equalsIgnoreCase(BannerInv.title)) {
			BannerInv.press(e);
			return;
		}

       if(!p.hasPermission("bannerlayer.player")) return;
		

		
		// Looms and crafting grids are told apart by their CraftBukkit 1.17 implementation
		// classes.
		if(e.getInventory() instanceof CraftInventoryLoom) {
			try {
				CraftInventoryLoom loominv = (CraftInventoryLoom)e.getInventory();
				
				if (BannerLayerMethods.isMaterialBanner(e.getCurrentItem().getType())) {
					// When canSetLayer refuses, only a message is sent; this handler does not
					// cancel the click.
					if (!BannerLayerMethods.canSetLayer(p, e.getCurrentItem())) {
						p.sendMessage(Config.prefix()+" "+Config.cannotAddLayer());
						return;
					}
						
					// Loom input slots count as CRAFTING. Placing a banner there saves it, while
					// any other action, such as picking it up, calls back.
					if (e.getSlotType().equals(InventoryType.SlotType.CRAFTING)) {
						if(e.getAction().equals(InventoryAction.PLACE_SOME)) {
							BannerLayerMethods.Save(p, e.getCurrentItem());
						}else if(e.getAction().equals(InventoryAction.PLACE_ALL)) {
							BannerLayerMethods.Save(p, e.getCurrentItem());
						}else if(e.getAction().equals(InventoryAction.PLACE_ONE)) {
							BannerLayerMethods.Save(p, e.getCurrentItem());
						}else {
							BannerLayerMethods.back(p, e.getCurrentItem());
							return;
						}
					}else if(e.getSlotType().equals(InventoryType.SlotType.CONTAINER)) {
						if(e.getAction().equals(InventoryAction.MOVE_TO_OTHER_INVENTORY)) {
							BannerLayerMethods.Save(p, e.getCurrentItem());
						}
						
						if(loominv.getItem(0)!=null) {
							return;
						}

						
					}else if(e.getSlotType().equals(InventoryType.SlotType.RESULT)) {

						// Taking from the loom result slot hands the new banner to craftload.
						BannerLayerMethods.craftload(p, e.getCurrentItem());
					
					}else if(e.getSlotType().equals(InventoryType.SlotType.QUICKBAR)) {
						if(e.getAction().equals(InventoryAction.MOVE_TO_OTHER_INVENTORY)) {
							BannerLayerMethods.Save(p, e.getCurrentItem());
						}
					}
				}else {
					// Banner held on the cursor
					if (!BannerLayerMethods.isMaterialBanner(e.getCursor().getType())) {
						return;
					}
					// A banner on the cursor is saved only when it is placed into a loom input
					// slot. Other cursor clicks do nothing, and a refused banner gets the
					// cannot-add message.
					if (BannerLayerMethods.canSetLayer(p, e.getCursor())) {
						if(e.getSlotType().equals(InventoryType.SlotType.CRAFTING) && (e.getAction().equals(InventoryAction.PLACE_SOME)||e.getAction().equals(InventoryAction.PLACE_ALL)||e.getAction().equals(InventoryAction.PLACE_ONE))) {
							BannerLayerMethods.Save(p, e.getCursor());
						}
						return;
					}
					p.sendMessage(Config.prefix()+" "+Config.cannotAddLayer());
					return;
				}
				

			} catch (Exception e1) {
				
				return;
			}

			}else if(e.getInventory() instanceof CraftInventoryCrafting) {
				try {
				CraftInventoryCrafting inv = (CraftInventoryCrafting) e.getInventory();
				
				BannerMeta bm = null;

				// The banner meta comes from the clicked item first and otherwise from the cursor.
				if (BannerLayerMethods.isMaterialBanner(e.getCurrentItem().getType())) {
					bm = (BannerMeta) e.getCurrentItem().getItemMeta();
				}
				//Im Cursor
				else {
					if (BannerLayerMethods.isMaterialBanner(e.getCursor().getType())) {
						bm = (BannerMeta) e.getCursor().getItemMeta();
					}else {
						return;
					}
				}
				if (bm==null) return;
					
				
				// Banners with fewer than 5 patterns pass through untouched. With 5 or 6 patterns,
				// pickups and partial moves are still handled, but Save needs more than 6, for
				// example 7.
				if (bm.getPatterns().size() <5) {
					return;
				}
				
				if(e.getSlotType().equals(InventoryType.SlotType.CONTAINER)) {
					if (e.getInventory().getType().equals(InventoryType.WORKBENCH)) {
						if(e.getAction().equals(InventoryAction.MOVE_TO_OTHER_INVENTORY)) {

							if (bm.getPatterns().size() > 6) {
								BannerLayerMethods.Save(p, e.getCurrentItem());

							}
						}
					}
				}else if(e.getSlotType().equals(InventoryType.SlotType.QUICKBAR)) {
					// In the quickbar case bm may have come from the cursor, so the clicked item
					// is checked again before it is saved.
					if (!BannerLayerMethods.isMaterialBanner(e.getCurrentItem().getType())) return;
					if(e.getInventory().getType().equals(InventoryType.WORKBENCH)) {
						if(e.getAction().equals(InventoryAction.MOVE_TO_OTHER_INVENTORY)) {

							if (bm.getPatterns().size() > 6) {
								BannerLayerMethods.Save(p, e.getCurrentItem());

							}
						}
					}
				}else if(e.getSlotType().equals(InventoryType.SlotType.CRAFTING)) {
					// Taking a banner of 5 or more patterns out of the grid, whole or by
					// shift-click, calls back. Partial pickups are cancelled.
					if(e.getAction().equals(InventoryAction.MOVE_TO_OTHER_INVENTORY)) {
						if (bm.getPatterns().size() >= 5) {
							BannerLayerMethods.back(p, e.getCurrentItem());
						}
					}else if(e.getAction().equals(InventoryAction.PICKUP_ALL)) {
						if (bm.getPatterns().size() >= 5) {
							BannerLayerMethods.back(p, e.getCurrentItem());
						}
					}else if(e.getAction().equals(InventoryAction.PICKUP_HALF)|| e.getAction().equals(InventoryAction.PICKUP_ONE)||e.getAction().equals(InventoryAction.PICKUP_SOME)) {
						e.setCancelled(true);
					}

					// This chain is tested apart from the pickup chain above. Placing a whole
					// cursor stack with more than 6 patterns saves it, while placing only part is
					// cancelled.
					if(e.getAction().equals(InventoryAction.PLACE_ALL)){
						if (bm.getPatterns().size() > 6) {
							BannerLayerMethods.Save(p, e.getCursor());
						}
					}else if(e.getAction().equals(InventoryAction.PLACE_ONE)||e.getAction().equals(InventoryAction.PLACE_SOME)){
						e.setCancelled(true);
					}
				}else if(e.getSlotType().equals(InventoryType.SlotType.RESULT)) {
					if(e.getAction().equals(InventoryAction.MOVE_TO_OTHER_INVENTORY)) {
						// On a shift-click of the result, the amount of any blank banner stack (0
						// patterns) is taken as the output count, and that stack is cut to 1. A
						// grid with a patterned banner and 4 blank ones gives i = 4 and a result
						// of 4. With no blank stack, i stays 0.
						int i = 0;
						for(ItemStack is : inv.getContents()) {
				    		
				    		if(is!=null && BannerLayerMethods.isMaterialBanner(is.getType())) {
				    			BannerMeta ism = (BannerMeta) is.getItemMeta();
				    			if(ism.getPatterns().size()==0) {
				    				i=is.getAmount();
				    				is.setAmount(1);

				    			}
				    		}
				    	}
						ItemStack result= inv.getResult();
						result.setAmount(i);
						
						inv.setResult(result);

						// dublicatedload runs after the result amount has been changed.
						BannerLayerMethods.dublicatedload(p, e.getCurrentItem());
					}else if(e.getAction().equals(InventoryAction.PICKUP_ALL)) {

						BannerLayerMethods.dublicatedload(p, e.getCurrentItem());
					}else if(e.getAction().equals(InventoryAction.PICKUP_HALF)|| e.getAction().equals(InventoryAction.PICKUP_ONE)||e.getAction().equals(InventoryAction.PICKUP_SOME)) {
						e.setCancelled(true);
					}
				}
				// A resync is sent to the client 5 ticks later, after the server-side changes
				// above. It runs for every crafting click that gets this far.
				Bukkit.getScheduler().runTaskLater(BannerLayer.instance, new Runnable() {
					
					@Override
					public void run() {
						p.updateInventory();
						
					}
				}, 5);
					} catch (Exception e1) {
						
						return;
					}

		}
		
		
	}

	/**
	 * Sends the clicker the amount of each non-air stack, then the slot type and action. It
	 * returns true whatever the contents.
	 */
	private boolean isCraftbar(InventoryClickEvent e) {
    	Inventory inv = e.getInventory();
    	int i = 0;
    	for(ItemStack s: inv.getContents()) {
    		if(s.getType()!=Material.AIR) {
    		e.getWhoClicked().sendMessage(s.getAmount()+" ");
    		i++;
    	}
    	}
    	e.getWhoClicked().sendMessage(e.getSlotType().name()+" "+e.getAction().name());
		return true;
	}

	private void test(InventoryClickEvent e) {
		// In a workbench, this puts bread into slot 0 and resends the player's inventory 10 ticks
		// later.
		if(e.getInventory().getType().equals(InventoryType.WORKBENCH)) {
			e.getWhoClicked().sendMessage("t");
			CraftInventoryCrafting i = (CraftInventoryCrafting)e.getInventory();
			i.setItem(0, new ItemStack(Material.BREAD));
			Player p = (Player) e.getWhoClicked();
			Bukkit.getScheduler().runTaskLater(BannerLayer.instance, new Runnable() {
				
				@Override
				public void run() {
					p.updateInventory();
					e.getWhoClicked().sendMessage("update");
					
				}
			}, 10);
		}
		if(e.getSlotType().equals(InventoryType.SlotType.CONTAINER)) {
			if(e.getAction().equals(InventoryAction.MOVE_TO_OTHER_INVENTORY)) {
				for(ItemStack s : e.getInventory().getContents()) {
					if(s.getType().equals(e.getCurrentItem().getType())) {
						
					}
				}
			}
		}else if(e.getSlotType().equals(InventoryType.SlotType.QUICKBAR)) {
			if(e.getAction().equals(InventoryAction.MOVE_TO_OTHER_INVENTORY)) {
				
			}
		}else if(e.getSlotType().equals(InventoryType.SlotType.CRAFTING)) {
			if(e.getAction().equals(InventoryAction.PLACE_ALL)) {
				
			}else if(e.getAction().equals(InventoryAction.PLACE_ONE)) {
				
			}else if(e.getAction().equals(InventoryAction.PLACE_SOME)) {
				
			}else if(e.getAction().equals(InventoryAction.MOVE_TO_OTHER_INVENTORY)) {

				
			}else if(e.getAction().equals(InventoryAction.PICKUP_ALL)) {

				
			}
		}else if(e.getSlotType().equals(InventoryType.SlotType.RESULT)) {

		}
	}
}
