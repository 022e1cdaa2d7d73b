/*
 * Fills shapes of inventory slots with one item, treating slot numbers as a grid nine columns wide
 * (slot = line * 9 + column). Each shape method returns the slots it set. setName and setShiny
 * edit an item's meta in place and return the same stack for chaining.
 */
package com.ixnebex.devtools.mineutils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryUtils
{

	/**
	 * This fills the rectangle whose top-left corner is from and bottom-right corner is to;
	 * from=10, to=25 fills 10-16 and 19-25. If to's column is left of from's, nothing is filled
	 * and the list is empty.
	 */
	public static List<Integer> filledSquare(Inventory inv, ItemStack filler, int from, int to)
	{
		int col1 = from % 9, line1 = from / 9;
		int col2 =   to % 9, line2 =   to / 9;
		List<Integer> filled = new ArrayList<>();
		
		for(int i = line1;i <= line2;i++) {
			for(int j = col1;j <= col2;j++) {
				int slot = i * 9 + j;
				filled.add(slot);
				inv.setItem(slot, filler);
			}
		}
		return filled;
	}
	
	/**
	 * Corner slots are added by both loops, so the list holds duplicates; from=0, to=20 yields
	 * 0,18,1,19,2,20,0,2,9,11,18,20.
	 */
	public static List<Integer> outlineSquare(Inventory inv, ItemStack filler, int from, int to)
	{
		int col1 = from % 9, line1 = from / 9;
		int col2 =   to % 9, line2 =   to / 9;
		List<Integer> filled = new ArrayList<>();
		
		for(int i = col1;i <= col2;i++) {
			filled.add(line1 * 9 + i);
			filled.add(line2 * 9 + i);
		}
		for(int i = line1;i <= line2;i++) {
			filled.add(i * 9 + col1);
			filled.add(i * 9 + col2);
		}
		
		for(int slot : filled) inv.setItem(slot, filler);
		return filled;
	}
	
	public static List<Integer> centeredCross(Inventory inv, ItemStack filler, int center, int size)
	{
		int col = center % 9, line = center / 9;
		List<Integer> filled = new ArrayList<>();
		
		// The vertical arm is clamped to the inventory's lines, the horizontal one to columns
		// 0-8. The center slot is filled and listed by both loops.
		for(int i = Math.max(0,   line-size);
		        i <= Math.min(inv.getSize() / 9 - 1, line+size);
		        i++) {
			int slot = i * 9 + col;
			filled.add(slot);
			inv.setItem(slot, filler);
		}
		for(int i = Math.max(0,   col-size);
		        i <= Math.min(8, col+size);
		        i++) {
			int slot = line * 9 + i;
			filled.add(slot);
			inv.setItem(slot, filler);
		}

		return filled;
	}
	public static ItemStack setName(ItemStack itm, String name) {
		ItemMeta imeta = itm.getItemMeta();
		imeta.setDisplayName(name);
		itm.setItemMeta(imeta);
		return itm;
	}
	public static ItemStack setShiny(ItemStack itm)
	{
		ItemMeta imeta = itm.getItemMeta();
		// Passing true lets the level go past the enchantment's normal maximum, and hiding
		// enchants leaves only the glint visible.
		imeta.addEnchant(Enchantment.DURABILITY, 10, true);
		imeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		itm.setItemMeta(imeta);
		return itm;
	}
}
