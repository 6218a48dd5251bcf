package de.Qualevio.Tobias.BannerLayer;

import static org.bukkit.event.inventory.InventoryAction.*;
import static org.bukkit.event.inventory.InventoryType.SlotType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.banner.*;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_17_R1.inventory.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.BannerMeta;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** Each job through the stand-in server, with the plug-in loaded as plugin.yml says. */
class BannerLayerTest {
	static final String PREFIX = "§7[§6BannerLayer§7] ", HINT = PREFIX + "§cBitte nimm ein Banner in die Hand.";
	static final ItemStack AIR = new ItemStack(Material.AIR);
	@TempDir
	File folder;
	Player p = new Player();

	@BeforeEach
	void start() throws Exception {
		StandInServer.load(folder);
		p.permissions.add("bannerlayer.player");
	}

	void limitOn() throws Exception {
		Files.writeString(folder.toPath().resolve("config.yml"), "Options:\n  Limit amount of layers with permissions: true");
		StandInServer.load(folder);
	}

	static ItemStack banner(int layers) {
		ItemStack banner = new ItemStack(Material.RED_BANNER);
		BannerMeta meta = (BannerMeta) banner.getItemMeta();
		// Layer i gets the i-th dye colour and pattern type, so banner(2) is WHITE:BASE then
		// ORANGE:SQUARE_BOTTOM_LEFT, and each banner(n) begins with the layers of every smaller
		// one; n above 16 runs out of dye colours.
		for (int i = 0; i < layers; i++) {
			meta.addPattern(new Pattern(DyeColor.values()[i], PatternType.values()[i]));
		}
		banner.setItemMeta(meta);
		return banner;
	}

	static String patterns(ItemStack banner) {
		// Compared as text, since Pattern here has toString but no equals.
		return ((BannerMeta) banner.getItemMeta()).getPatterns().toString();
	}

	boolean click(Inventory in, InventoryType.SlotType slot, InventoryAction action, ItemStack current, ItemStack cursor) {
		// Nothing moves items on a click, so any change to current or cursor comes from a
		// listener; the return says whether a listener cancelled.
		InventoryClickEvent event = new InventoryClickEvent(new InventoryView(p, in), slot, action, current, cursor);
		Bukkit.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	@Test
	void startWritesDefaultsKeepsEditsAndAnswersByAlias() throws Exception {
		Path config = folder.toPath().resolve("config.yml");
		String yml = Files.readString(config);
		for (String key : List.of("prefix", "noPermissions", "add layer", "bannerinfo", "your hand", "permissions: false")) {
			assertTrue(yml.contains(key), key);
		}
		Files.writeString(config, yml.replace("&6BannerLayer", "&6Banner"));
		StandInServer.load(folder);
		// BL still finds the command because dispatch lower-cases it; the hand holds air, so the
		// only reply is the hint with the edited prefix.
		StandInServer.dispatch(p, "BL");
		assertEquals(List.of(HINT.replace("BannerLayer", "Banner")), p.messages);
	}

	@Test
	void blListsTheLayers() {
		p.getInventory().setItemInMainHand(banner(2));
		StandInServer.dispatch(p, "bl");
		assertEquals(List.of(PREFIX + "§cDer Banner besitzt§e 2 §cLayers. §e/bl info §cfür weitere Informationen.",
				PREFIX + "§eLayerlist:", "§7- §eWHITE BASE", "§7- §eORANGE SQUARE_BOTTOM_LEFT"), p.messages);
	}

	@Test
	void limitRefusesLoomAtSixAndShowsCountAgainstHighestPermission() throws Exception {
		limitOn();
		ItemStack cursor = banner(6);
		// No layer nodes yet, so getMaxLayers falls back to 6 and a six-layer banner is refused;
		// the cursor keeps all six layers instead of being cut to five.
		click(new CraftInventoryLoom(), CRAFTING, PLACE_ALL, AIR, cursor);
		assertEquals(List.of(PREFIX + "§cDu darfst keine weiteren Layers setzen."), p.messages);
		assertEquals(patterns(banner(6)), patterns(cursor));
		p.messages.clear();
		// getMaxLayers counts down from 16 and stops at 8, the higher node.
		p.permissions.addAll(List.of("bannerlayer.layers.4", "bannerlayer.layers.8"));
		p.getInventory().setItemInMainHand(banner(3));
		StandInServer.dispatch(p, "bl");
		p.getInventory().setItemInMainHand(banner(8));
		StandInServer.dispatch(p, "bl");
		// Index 5 is the second reply's count line: the first reply had a count line, the
		// Layerlist line and three layer lines.
		assertTrue(p.messages.get(0).contains(" 3/8 ") && p.messages.get(5).contains(" 8 "), p.messages.toString());
	}

	@Test
	void noBannerGetsHintAndNoPlayerGetsUsage() {
		StandInServer.dispatch(p, "bl");
		p.getInventory().setItemInMainHand(new ItemStack(Material.BREAD));
		StandInServer.dispatch(p, "bl");
		Player stranger = new Player();
		// A player lacking bannerlayer.player gets only the usage, which dispatch sends when
		// onCommand returns false, with <command> replaced by the typed label.
		StandInServer.dispatch(stranger, "bl");
		assertEquals(List.of(HINT, HINT), p.messages);
		assertEquals(List.of("/bl [info]"), stranger.messages);
		List<String> console = new ArrayList<>();
		StandInServer.dispatch(new CommandSender() {
			public boolean hasPermission(String name) { return true; }
			public void sendMessage(String message) { console.add(message); }
		}, "bannerlayer");
		assertEquals(List.of("/bannerlayer [info]"), console);
	}

	@Test
	void infoShowsTheBuildUpAndCancelsClicks() {
		p.getInventory().setItemInMainHand(banner(3));
		StandInServer.dispatch(p, "bl info");
		Inventory inventory = p.getOpenInventory().getTopInventory();
		assertEquals(List.of(), p.messages);
		assertEquals(PREFIX.trim(), p.getOpenInventory().getTitle());
		// ItemStack here has no equals, so the slots are compared as text: banners of 0 to 3
		// layers, then empty slots.
		assertEquals(Arrays.asList(banner(0), banner(1), banner(2), banner(3), null, null, null, null, null).toString(), Arrays.toString(inventory.getContents()));
		assertTrue(click(inventory, CONTAINER, PICKUP_ALL, inventory.getItem(1), AIR));
		p.getInventory().setItemInMainHand(banner(9));
		StandInServer.dispatch(p, "bl info");
		// banner(9) has ten stages, from 0 to 9 layers, more than a row of 9 holds, and the view
		// comes out with 18 slots.
		assertEquals(18, p.getOpenInventory().getTopInventory().getContents().length);
	}

	@Test
	void loomAddsALayerBeyondItsOwnLimit() {
		CraftInventoryLoom loom = new CraftInventoryLoom();
		ItemStack cursor = banner(8);
		click(loom, CRAFTING, PLACE_ALL, AIR, cursor);
		assertEquals(patterns(banner(5)), patterns(cursor));
		ItemStack result = banner(6);
		// craftload appends the result's layers from index min(8, 5) = 5 on, here just the one the
		// loom added, to the eight saved ones, so the taken result has nine.
		click(loom, RESULT, PICKUP_ALL, result, AIR);
		assertEquals(patterns(banner(8)).replace("]", ", LIME:STRIPE_BOTTOM]"), patterns(result));

		ItemStack hotbar = banner(6);
		click(loom, QUICKBAR, MOVE_TO_OTHER_INVENTORY, hotbar, AIR);
		assertEquals(patterns(banner(5)), patterns(hotbar));
		click(loom, CRAFTING, PICKUP_ALL, hotbar, AIR);
		assertEquals(patterns(banner(6)), patterns(hotbar));
	}

	@Test
	void craftingCopyGetsAllLayers() {
		CraftInventoryCrafting bench = new CraftInventoryCrafting(InventoryType.WORKBENCH);
		ItemStack placed = banner(7);
		click(bench, CRAFTING, PLACE_ALL, AIR, placed);
		assertEquals(patterns(banner(5)), patterns(placed));
		assertTrue(click(bench, CRAFTING, PLACE_ONE, AIR, banner(7)));

		ItemStack original = banner(9), blanks = new ItemStack(Material.RED_BANNER), copy = banner(5);
		click(bench, CONTAINER, MOVE_TO_OTHER_INVENTORY, original, AIR);
		assertEquals(patterns(banner(5)), patterns(original));
		click(bench, RESULT, PICKUP_ALL, copy, AIR);
		// The copy gets all nine saved layers, not the five the cut original shows in the grid.
		assertEquals(patterns(banner(9)), patterns(copy));
		blanks.setAmount(4);
		bench.setItem(1, original);
		bench.setItem(2, blanks);
		bench.setResult(banner(5));
		// No item moves on a click here, so the listener itself must set the result's and the
		// blanks' amounts.
		click(bench, RESULT, MOVE_TO_OTHER_INVENTORY, bench.getResult(), AIR);
		assertEquals(4, bench.getResult().getAmount());
		assertEquals(1, blanks.getAmount());
		assertEquals(patterns(banner(9)), patterns(bench.getResult()));

		assertTrue(click(bench, CRAFTING, PICKUP_HALF, original, AIR));
		click(bench, CRAFTING, PICKUP_ALL, original, AIR);
		assertEquals(patterns(banner(9)), patterns(original));
		// Seven clicks ran above, and p.updates stays 0 through tick 4 and reaches 7 only at tick
		// 5, so the refreshes go through the scheduler rather than the click.
		for (int tick = 1; tick <= 5; tick++) {
			Bukkit.getScheduler().tick();
			assertEquals(tick < 5 ? 0 : 7, p.updates, "refreshes after tick " + tick);
		}
	}
}
