/*
 * Runs the plugin on a ConsoleServer and checks it from outside: each test gets a new server
 * loaded into its own temporary folder, sends commands, events and ticks, and asserts on what
 * players receive, which events end cancelled and what state the plugin keeps. call passes an
 * event through the plugin manager and returns it so its cancelled flag can be read; results
 * gathers what GUI and input callbacks report.
 */
package com.ixnebex.devtools;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import com.ixnebex.devtools.cmd.CommandListener;
import com.ixnebex.devtools.gui.GUI;
import com.ixnebex.devtools.gui.GUIInventory;
import com.ixnebex.devtools.gui.GUIItem;
import com.ixnebex.devtools.gui.inputs.GUIBookInput;
import com.ixnebex.devtools.gui.inputs.GUIChatInput;
import com.ixnebex.devtools.mineutils.InventoryUtils;
import com.ixnebex.devtools.mineutils.TeleportUtils;
import com.ixnebex.devtools.mineutils.ValidationUtils;
import com.ixnebex.devtools.utils.MathUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.ConsoleServer;
import server.ConsoleServer.ConsolePlayer;

class DevToolsTest {
	@TempDir
	File dir;
	ConsoleServer server = new ConsoleServer();
	ConsolePlayer p = server.player;
	List<String> log = new ArrayList<>();
	List<String> results = new ArrayList<>();

	@BeforeEach
	void enable() throws Exception {
		// The filter returns add's result, true for a list, so each record is still logged after
		// being copied into log.
		server.getLogger().setFilter(r -> log.add(r.getMessage()));
		server.load(dir);
	}

	<E extends Event> E call(E e) {
		server.getPluginManager().callEvent(e);
		return e;
	}

	void ticks(int n) {
		for(int i = 0; i < n; i++) server.tick();
	}

	@Test
	void enableWritesConfigAndStartsSystems() throws Exception {
		assertEquals(asList(Main.PREFIX + "Enabling Systems:", "    §e[§a✔§e] §fListeners loaded", "    §e[§a✔§e] §fGUIs loaded"), log);
		assertEquals("&aTeleported", Main.config.getString("messages.success.title"));
		assertFalse(Main.paper);
		File yml = new File(dir, "server.yml");
		// Version 1 is expected to match, so the written title survives the reload; version 0 is
		// expected not to, so the reload restores the default.
		Files.write(yml.toPath(), "version: 1\nmessages: {success: {title: kept}}".getBytes());
		server.take("console /devtools reload");
		assertEquals("kept", Main.config.getString("messages.success.title"));
		Files.write(yml.toPath(), "version: 0".getBytes());
		server.take("console /devtools reload");
		assertEquals("&aTeleported", Main.config.getString("messages.success.title"));
	}

	@Test
	void getlocationOnlyForPlayersWithPermission() {
		server.take("/devtools getlocation");
		// The coordinates follow serializeLocation's world, x, y, z, yaw, pitch order for a player
		// standing at 1.5 64 2.5.
		assertEquals(asList("[world 1.5 64.0 2.5 0.0 0.0] (hover: Click here to copy the coords) (click SUGGEST_COMMAND: world 1.5 64.0 2.5 0.0 0.0)"), p.received);
		ConsolePlayer guest = new ConsolePlayer(false, p.location);
		server.command(guest, "/devtools getlocation");
		server.take("console /devtools getlocation");
		assertEquals(0, guest.received.size() + server.console.received.size());
	}

	@Test
	void settoolTakesAllowedNamesInAnyCase() {
		server.take("/devtools settool Location");
		server.take("/devtools settool axe");
		// Any typed case is stored upper case, and the unknown axe keeps the earlier tool while
		// its reply lists the allowed names.
		assertEquals("LOCATION", CommandListener.tools.get(p));
		assertEquals(asList(Main.PREFIX + "INVALID TOOL. Allowed: ", "LOCATION, NONE"), p.received);
	}

	@Test
	void locationToolReportsAndCancels() {
		server.take("/devtools settool location");
		// 3.7 60 -0.5 is floored to the block 3 60 -1 shown in the report, while the right click
		// reports the player's 1.5 64 2.5 floored.
		assertTrue(call(new BlockBreakEvent(new Location(server.world, 3.7, 60, -0.5).getBlock(), p)).isCancelled());
		assertTrue(call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK)).isCancelled());
		assertTrue(p.received.get(0).startsWith("BREAK (B-LOC):  [world 3.0 60.0 -1.0 0.0 0.0] (hover"));
		assertTrue(p.received.get(1).startsWith("RIGHTCLICK (P-LOC):  [world 1.0 64.0 2.0 0.0 0.0] (hover"));
	}

	@Test
	void eventsLeftAloneWithoutLocationToolOrRightClick() {
		// No tool, a left click, an already cancelled break and the none tool each leave the event
		// alone, and none of them sends anything.
		BlockBreakEvent brk = new BlockBreakEvent(p.location.getBlock(), p);
		assertFalse(call(brk).isCancelled());
		server.take("/devtools settool location");
		assertFalse(call(new PlayerInteractEvent(p, Action.LEFT_CLICK_AIR)).isCancelled());
		brk.setCancelled(true);
		call(brk);
		server.take("/devtools settool none");
		assertFalse(call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR)).isCancelled());
		assertTrue(p.received.isEmpty());
	}

	@Test
	void tabCompletesSubcommandsAndTools() {
		// The trailing space is expected to give one empty argument, matching all three names; S
		// finds settool with case ignored, and n only NONE.
		assertEquals(asList("getlocation", "settool", "reload"), server.tabComplete(p, "/devtools "));
		assertEquals(asList("settool"), server.tabComplete(p, "/devtools S"));
		assertEquals(asList("NONE"), server.tabComplete(p, "/devtools settool n"));
	}

	@Test
	void reloadEnablesSystemsOnce() {
		server.take("/devtools reload");
		assertEquals(asList(Main.PREFIX + "Reloaded the config successfully."), p.received);
		// Six lines are the three enable lines from load and three from reload; a single break
		// report after the reload reply shows the listener was not registered twice.
		assertEquals(6, log.size());
		server.take("/devtools settool location");
		server.take("break 0 0 0");
		assertEquals(2, p.received.size());
	}

	@Test
	void teleportCountsDownThenTeleports() {
		Location to = new Location(server.world, 100, 70, 100);
		// The second call is expected to be refused; with 2 as the third argument the countdown
		// shows 2 then 1 and the player lands on tick 41, not 40.
		TeleportUtils.teleportPlayer(p, to, 2, 1);
		TeleportUtils.teleportPlayer(p, to, 2, 1);
		ticks(40);
		assertNotSame(to, p.location);
		ticks(1);
		assertSame(to, p.location);
		assertTrue(p.received.get(0).endsWith("You are already teleporting somewhere!"));
		assertTrue(p.received.get(1).contains("§62 ") && p.received.get(2).contains("§61 "));
		assertEquals(asList("[title] §aTeleported | §7You have arrived"), p.received.subList(3, 4));
	}

	@Test
	void teleportCancelledByMovingFarOrChangingWorld() {
		Location to = new Location(server.world, 100, 70, 100);
		TeleportUtils.teleportPlayer(p, to, 5, 1);
		ticks(1);
		// z going from 2.5 to 3.6 is a move of 1.1 blocks, expected to cancel the countdown.
		p.location = new Location(server.world, 1.5, 64, 3.6);
		ticks(20);
		TeleportUtils.teleportPlayer(p, to, 5, 1);
		ticks(1);
		// Same coordinates in another world, expected to cancel too; World has one method, so a
		// lambda serves.
		p.location = new Location(() -> "nether", 1.5, 64, 3.6);
		ticks(100);
		assertNotSame(to, p.location);
		assertEquals(4, p.received.size());
		assertEquals("[title] §cTeleport cancelled | §7You moved", p.received.get(3));
	}

	/**
	 * Opens for p when built; setGUIItems builds the slot 13 button from item at each call, so
	 * changing item and refreshing swaps it.
	 */
	class TestGUI extends GUI {
		Material item = Material.STONE;

		TestGUI(boolean persistent) {
			super("Test", 27, persistent);
			openInventory(p);
		}

		public void decorateInventory(Inventory inv) {
			inv.setItem(8, new ItemStack(Material.STONE));
		}

		public void setGUIItems(GUIInventory ginv, UUID u) {
			ginv.addGUIItem(new GUIItem(new ItemStack(item), 13) {
				public void onLeftClick(Player p, Inventory inv, ItemStack hand) { results.add("left"); }
				public void onRightClick(Player p, Inventory inv, ItemStack hand) { results.add("right"); }
				public void onMiddleClick(Player p, Inventory inv, ItemStack hand) { results.add("middle"); }
			});
		}
	}

	@Test
	void guiRunsClickHandlersAndForgetsOnClose() {
		TestGUI gui = new TestGUI(false);
		Inventory inv = p.open;
		assertEquals(Material.STONE, inv.getItem(8).getType());
		// Each click type is expected to be cancelled and reach its own handler.
		for(ClickType c : ClickType.values()) assertTrue(call(new InventoryClickEvent(p, inv, 13, c, null)).isCancelled());
		assertEquals(asList("left", "right", "middle"), results);
		assertFalse(call(new InventoryClickEvent(p, p.getInventory(), 13, ClickType.LEFT, null)).isCancelled());
		gui.item = Material.WRITABLE_BOOK;
		gui.refreshInventory(p.getUniqueId());
		assertEquals(Material.WRITABLE_BOOK, inv.getItem(13).getType());
		// Closing forgets the inventory of a GUI built with false but not one built with true.
		p.closeInventory();
		assertTrue(gui.invs.isEmpty());
		gui = new TestGUI(true);
		p.closeInventory();
		assertEquals(1, gui.invs.size());
	}

	@Test
	void chatInputBlocksCommandsAndTakesFirstMessage() {
		new TestGUI(true);
		Inventory inv = p.open;
		// The input is expected to close the GUI, refuse commands, cancel only the first chat
		// message and reopen the same inventory a tick later.
		new GUIChatInput(inv) {
			public void onResult(String result) { results.add(result); }
		};
		assertNull(p.open);
		server.take("/devtools settool location");
		assertEquals(asList("You can't execute commands while inputting in a GUI."), p.received);
		assertTrue(call(new AsyncPlayerChatEvent(p, "hello")).isCancelled());
		assertNull(p.open);
		ticks(1);
		assertFalse(call(new AsyncPlayerChatEvent(p, "again")).isCancelled());
		assertSame(inv, p.open);
		assertEquals(asList("hello"), results);
	}

	@Test
	void bookInputHandsBookAndTakesFirstPage() {
		new TestGUI(true);
		Inventory inv = p.open;
		// The input closes the GUI and hands over a named writable book; the edit is cancelled,
		// the inventory reopens at once, and only page one returns, split at its line break.
		new GUIBookInput(inv) {
			public void onResult(List<String> result) { results.addAll(result); }
		};
		assertNull(p.open);
		BookMeta meta = (BookMeta) p.getInventory().getItemInMainHand().getItemMeta();
		assertEquals("§d§4EdItB00k", meta.getDisplayName());
		meta.setPages("a\nb", "c");
		assertTrue(call(new PlayerEditBookEvent(p, meta)).isCancelled());
		assertSame(inv, p.open);
		assertEquals(asList("a", "b"), results);
	}

	@Test
	void layoutsFillTheirSlots() {
		Inventory inv = server.createInventory(null, 27, "t");
		ItemStack s = new ItemStack(Material.STONE);
		// In rows nine slots wide, 10 to 21 spans rows 1 to 2 and columns 1 to 3; 16 to 19 runs
		// from column 7 back to column 1 and fills nothing.
		assertEquals(asList(10, 11, 12, 19, 20, 21), InventoryUtils.filledSquare(inv, s, 10, 21));
		assertSame(s, inv.getItem(21));
		assertTrue(InventoryUtils.filledSquare(inv, s, 16, 19).isEmpty());
		assertEquals(asList(0, 18, 1, 19, 0, 1, 9, 10, 18, 19), InventoryUtils.outlineSquare(inv, s, 0, 19));
		// The cross around 22 with 2 covers column 4 in rows 0 to 2, no row lying below row 2, and
		// row 2 in columns 2 to 6, so 22 appears twice.
		assertEquals(asList(4, 13, 22, 20, 21, 22, 23, 24), InventoryUtils.centeredCross(inv, s, 22, 2));
		ItemMeta meta = InventoryUtils.setShiny(InventoryUtils.setName(s, "§aName")).getItemMeta();
		assertEquals("§aName", meta.getDisplayName());
		assertEquals(10, meta.getEnchantLevel(Enchantment.DURABILITY));
		assertTrue(meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS));
	}

	@Test
	void checks() {
		assertTrue(ValidationUtils.isAlphanumeric("Ab_09"));
		assertFalse(ValidationUtils.isAlphanumeric("a-b"));
		assertFalse(ValidationUtils.isAlphanumeric(""));
		assertTrue(MathUtils.isInt("-42"));
		// 3000000000 exceeds the int maximum 2147483647; 2097151 is just under 2 × 1048576, so the
		// expected 1 shows the result is truncated, not rounded.
		assertFalse(MathUtils.isInt("3000000000"));
		assertEquals(1, MathUtils.toMegaByte(2097151));
	}
}
