package de.Qualevio.Tobias.BannerLayer.Methods;

import de.Qualevio.Tobias.BannerLayer.Main.BannerLayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.banner.Pattern;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;

/**
 * Keeps each player's banner layers while a loom or crafting grid holds the banner cut to 5, and
 * applies the layer limit.
 */
public class BannerLayerMethods {

	private static Map<Player, List<Pattern>> saved;

	public static void enable() {
		saved = new HashMap<>();
	}

	public static boolean isMaterialBanner(Material m) {
		return m.name().endsWith("_BANNER");
	}

	/** -1 with the option off, else the highest bannerlayer.layers.N, or the loom's own 6. */
	public static int getMaxLayers(Player p) {
		if(!BannerLayer.instance.getConfig().getBoolean("Options.Limit amount of layers with permissions")) {
			return -1;
		}
		for(int i = 16; i > 0; i--) {
			if(p.hasPermission("bannerlayer.layers."+i)) {
				return i;
			}
		}
		return 6;
	}

	public static boolean canSetLayer(Player p, ItemStack banner) {
		int maxLayers = getMaxLayers(p);
		return maxLayers==-1 || ((BannerMeta) banner.getItemMeta()).getPatterns().size() < maxLayers;
	}

	public static void Save(Player p, ItemStack banner) {
		BannerMeta meta = (BannerMeta) banner.getItemMeta();
		List<Pattern> patterns = meta.getPatterns();
		saved.put(p, patterns);
		if(patterns.size() > 5) {
			meta.setPatterns(patterns.subList(0, 5));
			banner.setItemMeta(meta);
		}
	}

	public static void back(Player p, ItemStack banner) {
		dublicatedload(p, banner);
		saved.remove(p);
	}

	/** The saved layers, then those the loom added after the kept ones. */
	public static void craftload(Player p, ItemStack banner) {
		List<Pattern> patterns = saved.remove(p);
		if(patterns == null) return;
		BannerMeta meta = (BannerMeta) banner.getItemMeta();
		List<Pattern> all = new ArrayList<>(patterns), result = meta.getPatterns();
		all.addAll(result.subList(Math.min(patterns.size(), 5), result.size()));
		meta.setPatterns(all);
		banner.setItemMeta(meta);
	}

	/** Keeps the entry, so the original gets its layers back through back. */
	public static void dublicatedload(Player p, ItemStack banner) {
		List<Pattern> patterns = saved.get(p);
		if(patterns == null) return;
		BannerMeta meta = (BannerMeta) banner.getItemMeta();
		meta.setPatterns(patterns);
		banner.setItemMeta(meta);
	}

}
