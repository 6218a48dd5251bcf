/*
 * Plugin entry point: on enable it stores itself for static access, writes missing config defaults
 * to disk, and registers the click listener and the BannerLayer command.
 */
package de.Qualevio.Tobias.BannerLayer.Main;

import de.Qualevio.Tobias.BannerLayer.Commands.BannerLayerCommand;
import de.Qualevio.Tobias.BannerLayer.Events.InventoryClick;
import de.Qualevio.Tobias.BannerLayer.Methods.BannerLayerMethods;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class BannerLayer extends JavaPlugin {
	
	public static Plugin instance;

	public void onEnable() {
		// The instance is set first, so code run later in startup can reach the plugin statically.
		instance = this;
		BannerLayerMethods.enable();
		initConfig();
		System.out.println("[BannerLayer] enabled.");
		Bukkit.getPluginManager().registerEvents(new InventoryClick(), this);
		getCommand("BannerLayer").setExecutor(new BannerLayerCommand());
	}

	public void onDisable() {
		System.out.println("[BannerLayer] disabled.");
	}
	
	private void initConfig() {
		// The file is read from disk first, so values the user has set win over the defaults
		// below.
		reloadConfig();
		
		getConfig().addDefault("Messages.prefix",
				"&7[&6BannerLayer&7]");
		
		getConfig().addDefault("Messages.noPermissions",
				"&cDazu hast Du keine Rechte.");
		
		getConfig().addDefault("Messages.cannot add layer",
				"&cDu darfst keine weiteren Layers setzen.");
		
		getConfig().addDefault("Messages.bannerinfo",
				"&cDer Banner besitzt&e %layer% &cLayers. &e/bl info &cfür weitere Informationen.");
		
		getConfig().addDefault("Messages.please take a banner in your hand",
				"&cBitte nimm ein Banner in die Hand.");
		
		// Layer limits by permission are off unless this is changed to true.
		getConfig().addDefault("Options.Limit amount of layers with permissions",
				false);
		
		// Only keys missing from the file are filled in, and saveConfig then writes them out.
		getConfig().options().copyDefaults(true);
		
		saveConfig();
	}

}
