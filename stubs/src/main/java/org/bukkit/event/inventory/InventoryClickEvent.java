// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final HumanEntity who;
	private final Inventory clicked;
	private final int slot;
	private final ClickType click;
	private final ItemStack cursor;

	/**
	 * Takes the clicker and clicked inventory directly, unlike Bukkit, whose constructor takes an
	 * InventoryView, slot type, slot, click and action and derives the clicked inventory from the
	 * view.
	 */
	public InventoryClickEvent(HumanEntity who, Inventory clicked, int slot, ClickType click, ItemStack cursor) {
		this.who = who;
		this.clicked = clicked;
		this.slot = slot;
		this.click = click;
		this.cursor = cursor;
	}

	public HumanEntity getWhoClicked() { return who; }
	public Inventory getClickedInventory() { return clicked; }
	public int getSlot() { return slot; }
	public ClickType getClick() { return click; }
	/**
	 * Returns what was passed in; Bukkit reads the cursor from the view.
	 */
	public ItemStack getCursor() { return cursor; }
	public boolean isLeftClick() { return click.isLeftClick(); }
	public boolean isRightClick() { return click.isRightClick(); }
}
