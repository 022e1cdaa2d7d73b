package com.ixnebex.devtools.utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class VersionMgr {

	public static boolean isPaper() {
		try {
			Class.forName("com.destroystokyo.paper.PaperConfig");
			return true;
		} catch(ClassNotFoundException e) {
			return false;
		}
	}
	
	//Servers older than 1.13 name it BOOK_AND_QUILL
	public static Material getWritableBook() {
		Material m = Material.matchMaterial("WRITABLE_BOOK");
		return m != null ? m : Material.matchMaterial("BOOK_AND_QUILL");
	}
	
	//The API opens only written books, so the book goes in the main hand to be written in
	public static void openBook(Player p, ItemStack book) {
		p.getInventory().setItemInMainHand(book);
	}
	
}
