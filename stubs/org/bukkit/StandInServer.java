// Stand-in for the Minecraft server: loads the plug-in as plugin.yml says; main is the host.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.block.banner.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	public static final Map<String, PluginCommand> commands = new HashMap<>();

	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File dataFolder) throws Exception {
		Bukkit.pluginManager = new PluginManager();
		Bukkit.scheduler = new BukkitScheduler();
		commands.clear();
		Map<String, Object> description;
		try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, command) -> {
			PluginCommand pluginCommand = new PluginCommand(name, (String) command.get("usage"));
			// Only bare names and aliases go in; Bukkit also registers each command under a
			// plugin-name prefix.
			commands.put(name.toLowerCase(), pluginCommand);
			for (Object alias : (List<Object>) command.getOrDefault("aliases", List.of())) {
				commands.put(alias.toString().toLowerCase(), pluginCommand);
			}
		});
		plugin.init(dataFolder);
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Unlike Bukkit's PluginCommand.execute, no permission or enabled check runs before the
	 * executor, and its exceptions are not wrapped in a CommandException.
	 */
	public static void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
	}

	// One player's lines: "give MATERIAL [COLOR:PATTERN ...]", "perm NODE" or a command; one tick each.
	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = load(new File("plugins/BannerLayer"));
		Player player = new Player();
		player.permissions.add("bannerlayer.player");
		InventoryView shown = null;
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.trim().split("[ :]+");
			try {
				if (words[0].equals("give")) {
					ItemStack item = new ItemStack(Material.valueOf(words[1]));
					for (int i = 2; i + 1 < words.length; i += 2) {
						BannerMeta meta = (BannerMeta) item.getItemMeta();
						meta.addPattern(new Pattern(DyeColor.valueOf(words[i]), PatternType.valueOf(words[i + 1])));
						item.setItemMeta(meta);
					}
					player.getInventory().setItemInMainHand(item);
				} else if (words[0].equals("perm")) {
					player.permissions.add(line.trim().substring(5));
				} else {
					dispatch(player, line);
				}
			} catch (RuntimeException e) {
				System.out.println(e);
			}
			Bukkit.getScheduler().tick();
			player.messages.forEach(System.out::println);
			player.messages.clear();
			if (player.getOpenInventory() != shown) {
				shown = player.getOpenInventory();
				System.out.println("Opened inventory " + shown.getTitle() + ":");
				ItemStack[] items = shown.getTopInventory().getContents();
				for (int slot = 0; slot < items.length; slot++) {
					System.out.println("  " + slot + ": " + items[slot]);
				}
			}
		}
		plugin.onDisable();
	}
}
