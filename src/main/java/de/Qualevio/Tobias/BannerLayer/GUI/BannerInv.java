/*
 * Shows a banner's layers in a click-locked chest: the first slot holds the bare base banner, and
 * each later slot holds the banner with one more pattern added.
 */
package de.Qualevio.Tobias.BannerLayer.GUI;

import de.Qualevio.Tobias.BannerLayer.Config.Config;
import de.Qualevio.Tobias.BannerLayer.Methods.InventoryUtils;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.block.banner.Pattern;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;

public class BannerInv {
	
	/**
	 * This is read once, when the class is first initialized.
	 */
	public static String title = Config.prefix();
	
	@SuppressWarnings("deprecation")
	public static void openBannerInv(Player p, ItemStack banner) {
		BannerMeta bm = (BannerMeta) banner.getItemMeta();
    	List<Pattern> list = bm.getPatterns();
    	// The base banner needs one slot more than the pattern count, so 8 patterns make 9 items
    	// and fit a size of 9.
    	Inventory inv = Bukkit.createInventory(null, InventoryUtils.getInventoryMinSize(list.size()), title);
    	ItemStack is = new ItemStack(banner.getType());
    	BannerMeta m = (BannerMeta) is.getItemMeta();
    	inv.addItem(is);
    	for(Pattern pe : list) {
    		// m keeps every earlier pattern, so the layers stack up from slot to slot.
    		m.addPattern(pe);
    		is.setItemMeta(m);
    		inv.addItem(is);
    	}
    	p.openInventory(inv);
	}
	
	public static void press(InventoryClickEvent e) {
		e.setCancelled(true);
	}

}
