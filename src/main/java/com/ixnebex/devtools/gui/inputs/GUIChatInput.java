/*
 * Gathers one chat message from every current viewer of an inventory. The constructor records and
 * closes each viewer and registers; while registered, commands from tracked players are blocked
 * with a notice. The first chat line from any tracked player is cancelled, then on the main thread
 * the inventory reopens for all tracked players, the listener unregisters and onResult gets the
 * message.
 */
package com.ixnebex.devtools.gui.inputs;

import com.ixnebex.devtools.Main;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;

public abstract class GUIChatInput extends GUIInput<String> {
	
	private Inventory inv;
	
	public Inventory getInv() {
		return inv;
	}

	public void setInv(Inventory inv) {
		this.inv = inv;
	}

	private Set<HumanEntity> ents = new HashSet<>();
	
	@EventHandler(priority = EventPriority.LOW)
	public void onCommand(PlayerCommandPreprocessEvent e) {
		if(e.isCancelled()) return;
		Player p = e.getPlayer();
		// Only tracked players are blocked; others run commands as normal.
		if(!ents.contains(p)) return;
		e.setCancelled(true);
		p.sendMessage("You can't execute commands while inputting in a GUI.");
	}
	
	@EventHandler(priority = EventPriority.LOW)
	public void onChat(AsyncPlayerChatEvent e) {
		if(e.isCancelled()) return;
		Player p = e.getPlayer();
		if(!ents.contains(p)) return;
		String chat = e.getMessage();
		e.setCancelled(true);
		// Chat events may arrive off the main thread, so opening inventories and unregistering are
		// scheduled onto the server thread.
		Bukkit.getScheduler().runTask(Main.p, () -> {
			//Open gui
			for(HumanEntity ent : ents) {
				ent.openInventory(inv);
			}
			//Unregister
			HandlerList.unregisterAll(this);
			onResult(chat);
		});
	}
	
	public GUIChatInput(Inventory inv) {
		setInv(inv);
		// Copied to an array first, since closeInventory removes the player from getViewers during
		// the loop.
		for(HumanEntity ent : inv.getViewers().toArray(new HumanEntity[0])) {
			ents.add(ent);
			ent.closeInventory();
		}
		Bukkit.getPluginManager().registerEvents(this, Main.p);
	}
}
