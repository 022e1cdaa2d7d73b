/*
 * Pairs a Bukkit inventory with the GUIItems placed in it, so GUI can map a clicked slot back to
 * its handler.
 */
package com.ixnebex.devtools.gui;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.Inventory;

public class GUIInventory {
	public Inventory inv;
	public List<GUIItem> items = new ArrayList<>();
	
	public GUIItem getGUIItem(int slot) {
		// Linear search where the first match wins; if two items share a slot, the earlier one
		// handles clicks.
		for(GUIItem itm : items) if(itm.getSlot() == slot) return itm;
		return null;
	}
	
	public void addGUIItem(GUIItem itm) {
		items.add(itm);
		// A clone is placed, so later changes to the GUIItem's stack don't alter what is shown.
		inv.setItem(itm.getSlot(), itm.getItm().clone());
	}
	
	public void reset() {
		items.clear();
	}
	
	public GUIInventory(Inventory inv) {
		this.inv = inv;
	}
	
	public GUIInventory(Inventory inv, List<GUIItem> items) {
		this.inv = inv;
		for(GUIItem itm : items) addGUIItem(itm);
	}
}
