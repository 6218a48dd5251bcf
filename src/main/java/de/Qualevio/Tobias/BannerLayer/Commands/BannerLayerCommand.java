/*
 * Handles the BannerLayer command for players holding a banner. With the single argument "info" it
 * opens the banner GUI for the held banner. Otherwise it reports how many patterns the banner has,
 * against the player's layer limit when one applies, and then lists each pattern. A player without
 * a banner in hand gets the take-banner message instead.
 */
package de.Qualevio.Tobias.BannerLayer.Commands;

import de.Qualevio.Tobias.BannerLayer.Config.Config;
import de.Qualevio.Tobias.BannerLayer.GUI.BannerInv;
import de.Qualevio.Tobias.BannerLayer.Methods.BannerLayerMethods;

import java.util.List;

import org.bukkit.block.banner.Pattern;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.BannerMeta;

public class BannerLayerCommand  implements CommandExecutor{

	


	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returning false makes Bukkit show the command's usage text. That happens for other
		// command names, for senders without bannerlayer.player, and for the console.
		if(!cmd.getName().equalsIgnoreCase("BannerLayer") || !sender.hasPermission("bannerlayer.player") || !(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if(args.length==1 && args[0].equalsIgnoreCase("info") && p.getInventory().getItemInMainHand()!=null&& BannerLayerMethods.isMaterialBanner(p.getInventory().getItemInMainHand().getType())){

			BannerInv.openBannerInv(p, p.getInventory().getItemInMainHand());
			return true;
		}
		if(p.getInventory().getItemInMainHand()!=null) {
		if(BannerLayerMethods.isMaterialBanner(p.getInventory().getItemInMainHand().getType())) {
			BannerMeta meta = (BannerMeta) p.getInventory().getItemInMainHand().getItemMeta();
			// The layer count is the number of patterns on the banner.
			int layers = meta.getPatterns().size();
			int maxLayers = BannerLayerMethods.getMaxLayers(p);
			// Only the bare count is shown when getMaxLayers gives -1 or the banner already
			// reaches the limit. Otherwise 3 patterns with a limit of 8 shows "3/8".
			if(maxLayers==-1) {
				p.sendMessage(Config.prefix()+" "+Config.getBannerinfo(Integer.toString(layers)));
				sendLayerList(p, meta);
				
				return true;
			}
			if(layers>=maxLayers) {
				p.sendMessage(Config.prefix()+" "+Config.getBannerinfo(Integer.toString(layers)));
				sendLayerList(p, meta);
				return true;
			}
			p.sendMessage(Config.prefix()+" "+Config.getBannerinfo(layers+"/"+maxLayers));
			sendLayerList(p, meta);
			return true;
		}
		p.sendMessage(Config.prefix()+" "+Config.getTakeBannerinHand());
		return true;
		}
		p.sendMessage(Config.prefix()+" "+Config.getTakeBannerinHand());
		return true;
		
	}
	/**
	 * Sends a header and then one line per pattern, giving colour then pattern type in the order
	 * getPatterns returns. A blank banner gets only the header.
	 */
	public static void sendLayerList(Player p, BannerMeta m) {
		List<Pattern> list = m.getPatterns();
		p.sendMessage(Config.prefix()+" "+"§eLayerlist:");
		for(Pattern pn : list) {
			
		p.sendMessage("§7- §e"+pn.getColor().name()+" "+pn.getPattern().name());
		}
	}
	

}
