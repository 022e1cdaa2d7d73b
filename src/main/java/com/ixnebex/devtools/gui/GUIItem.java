/*
 * A clickable menu entry made of an item stack and a slot. Subclasses override only the click
 * hooks they need, the rest doing nothing; GUI.onClick calls them with the clicker, the clicked
 * inventory and the cursor stack.
 */
package com.ixnebex.devtools.gui;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public abstract class GUIItem {

	/**
	 * GUIInventory places a clone, so changing this stack later shows only after the item is added
	 * again.
	 */
	private ItemStack itm;
	private int slot;
	
	public ItemStack getItm() {
		return itm;
	}

	public void setItm(ItemStack itm) {
		this.itm = itm;
	}

	public int getSlot() {
		return slot;
	}

	public void setSlot(int slot) {
		this.slot = slot;
	}
	
	//Creates a gui item
	public GUIItem(ItemStack itm, int slot) {
		setSlot(slot);
		setItm(itm);
	}
	
	//Left Click
	public void onLeftClick(Player p, Inventory inv, ItemStack hand) { }
	
	//Right Click
	public void onRightClick(Player p, Inventory inv, ItemStack hand) { }
	
	//Middle Click
	public void onMiddleClick(Player p, Inventory inv, ItemStack hand) { }
	
}
