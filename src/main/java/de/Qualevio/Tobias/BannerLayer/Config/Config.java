/*
 * Looks up four message texts in the plug-in's configuration and returns them coloured, with only
 * the layer info filling in a value.
 */
package de.Qualevio.Tobias.BannerLayer.Config;

import de.Qualevio.Tobias.BannerLayer.Main.BannerLayer;

import org.bukkit.ChatColor;

/**
 * The messages of config.yml, with their &-colour codes turned into the server's.
 */
public class Config {

	public static String prefix() {
		return get("Messages.prefix");
	}

	public static String getBannerinfo(String layer) {
		// The layer text goes in after colouring, so & codes inside it are left as they are.
		return get("Messages.bannerinfo").replace("%layer%", layer);
	}

	public static String getTakeBannerinHand() {
		return get("Messages.please take a banner in your hand");
	}

	public static String cannotAddLayer() {
		return get("Messages.cannot add layer");
	}

	private static String get(String path) {
		return ChatColor.translateAlternateColorCodes('&', BannerLayer.instance.getConfig().getString(path));
	}

}
