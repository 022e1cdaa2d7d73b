/*
 * Gathers text from every current viewer of an inventory through a writable book. The constructor
 * records and closes each viewer, opens the shared book for them and registers itself; the first
 * book edit by any tracked player is cancelled, everyone tracked gets the inventory back, the
 * listener unregisters, and onResult receives page one split on newlines, so "a\nb" gives ["a",
 * "b"].
 */
package com.ixnebex.devtools.gui.inputs;

import com.ixnebex.devtools.Main;
import com.ixnebex.devtools.utils.VersionMgr;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public abstract class GUIBookInput extends GUIInput<List<String>> {

	/**
	 * One stack shared by every instance, given its display name once in the static block.
	 */
	private static ItemStack editbook = new ItemStack(VersionMgr.getWritableBook());
	static {
		BookMeta bmeta = (BookMeta)editbook.getItemMeta();
		bmeta.setDisplayName("§d§4EdItB00k");
		editbook.setItemMeta(bmeta);
	}
	
	private Inventory inv;
	
	public Inventory getInv() {
		return inv;
	}

	public void setInv(Inventory inv) {
		this.inv = inv;
	}

	private Set<HumanEntity> ents = new HashSet<>();
	
	@EventHandler(priority = EventPriority.LOW)
	public void onEdit(PlayerEditBookEvent e) {
		if(e.isCancelled()) return;
		Player p = e.getPlayer();
		// Edits by players this instance does not track are left alone.
		if(!ents.contains(p)) return;
		// Cancelling keeps the typed text from being saved into the book item.
		e.setCancelled(true);
		//Open gui
		for(HumanEntity ent : ents) {
			// Every tracked player is sent back, not only the one who submitted, so one submission
			// ends input for all.
			ent.openInventory(inv);
		}
		//Unregister
		HandlerList.unregisterAll(this);
		//Book pages are numbered from 1
		onResult(Arrays.asList(e.getNewBookMeta().getPage(1).split("\n")));
	}
	
	public GUIBookInput(Inventory inv) {
		setInv(inv);
		// Copied to an array first, since closeInventory removes the player from getViewers while
		// the loop runs.
		for(HumanEntity ent : inv.getViewers().toArray(new HumanEntity[0])) {
			ents.add(ent);
			ent.closeInventory();
			//Open book
			// Every viewer must be a Player.
			VersionMgr.openBook((Player) ent, editbook);
		}
		Bukkit.getPluginManager().registerEvents(this, Main.p);
	}
}
