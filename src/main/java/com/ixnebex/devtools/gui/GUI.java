/*
 * Base for chest-style menus that keep one inventory per player UUID. getInventory reuses a
 * player's stored inventory or builds one by decorating it, wrapping it in a GUIInventory, storing
 * it and then calling setGUIItems. Clicks in that exact inventory are cancelled and routed to the
 * GUIItem at the clicked slot, and on close a non-persistent GUI drops the player's entry, so the
 * next open builds a fresh one. Each instance registers itself as a listener in its constructor.
 */
package com.ixnebex.devtools.gui;

import com.ixnebex.devtools.Main;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public abstract class GUI implements Listener {

	private int size;
	private String title;
	private boolean persistent;
	/**
	 * Maps each player's UUID to the GUIInventory built for them.
	 */
	public Map<UUID, GUIInventory> invs = null;
	
	//Inits the inventory
	public abstract void decorateInventory(Inventory inv);
	
	//Inits the items
	public abstract void setGUIItems(GUIInventory ginv, UUID u);
	
	//Internal stuff
	protected boolean isPersistent() {
		return persistent;
	}
	
	public GUI getCurrentInstance() {
		return this;
	}
	
	//Creates the GUI and registers the listeners
	public GUI(String title, int size, boolean persistent) {
		this.title = title;
		this.size = size;
		this.persistent = persistent;
		invs = new HashMap<>();
		// Uses Main.p, so a GUI must be constructed only after onEnable has assigned it.
		Bukkit.getPluginManager().registerEvents(this, Main.p);
	}
	
	//Gets/Creates an inventory for a player and then opens it
	public void openInventory(Player p) {
		p.openInventory(getInventory(p));
	}
	
	//Gets/Creates an inventory for a player
	public Inventory getInventory(Player p) {
		UUID u = p.getUniqueId();
		if(invs.containsKey(u)) return invs.get(u).inv;
		return createInventory(u);
	}
	
	//Creates an inventory
	private Inventory createInventory(UUID u) {
		Inventory inv = Bukkit.createInventory(null, size, title);
		decorateInventory(inv);
		GUIInventory ginv = new GUIInventory(inv);
		// Stored before setGUIItems runs, so subclass code there can already look the inventory up
		// in invs.
		invs.put(u, ginv);
		setGUIItems(ginv, u);
		return inv;
	}
	
	//Refreshes an inventory items
	public void refreshInventory(UUID u) {
		GUIInventory ginv = invs.get(u);
		if(ginv == null) return;
		// reset empties only the handler list; the inventory's slots are rewritten by
		// decorateInventory and setGUIItems.
		ginv.reset();
		decorateInventory(ginv.inv);
		setGUIItems(ginv, u);
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if(e.isCancelled()) return;
		Player p = (Player) e.getWhoClicked();
		Inventory inv = e.getClickedInventory();
		ItemStack hand = e.getCursor();
		UUID u = p.getUniqueId();
		if(!invs.containsKey(u)) return;
		GUIInventory ginv = invs.get(u);
		// The clicked inventory is compared, so clicks in the player's own inventory below the GUI
		// are neither cancelled nor handled.
		if(!ginv.inv.equals(inv)) return;
		//Canceling event
		e.setCancelled(true);
		//Getting itm
		GUIItem gitem = ginv.getGUIItem(e.getSlot());
		//Null check
		if(gitem == null) return;
		//Calling onclick
		// Other click types are cancelled without calling any handler.
		if(e.isRightClick()) gitem.onRightClick(p, inv, hand);
		// isLeftClick and isRightClick also count shift clicks, so a shift-click reaches the same
		// handler.
		if(e.isLeftClick()) gitem.onLeftClick(p, inv, hand);
		if(e.getClick() == ClickType.MIDDLE) gitem.onMiddleClick(p, inv, hand);
	}
	
	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		Inventory inv = e.getInventory();
		UUID u = e.getPlayer().getUniqueId();
		if(!invs.containsKey(u)) return;
		GUIInventory ginv = invs.get(u);
		if(!ginv.inv.equals(inv)) return;
		// A persistent GUI keeps the player's inventory and items, so reopening shows the same
		// one.
		if(isPersistent()) return;
		invs.remove(u);
	}
	
}
