// Stand-in for the Bukkit server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.BookMeta;

public class PlayerEditBookEvent extends PlayerEvent {
	private final BookMeta newBookMeta;

	/**
	 * Takes only the new meta, unlike Bukkit, which also takes the slot, the previous meta and a
	 * signing flag.
	 */
	public PlayerEditBookEvent(Player who, BookMeta newBookMeta) {
		super(who);
		this.newBookMeta = newBookMeta;
	}

	public BookMeta getNewBookMeta() { return newBookMeta.clone(); }
}
