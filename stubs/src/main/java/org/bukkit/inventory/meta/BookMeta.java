// Stand-in for the Bukkit server API.
package org.bukkit.inventory.meta;

public interface BookMeta extends ItemMeta {
	String getPage(int page);
	void setPages(String... pages);
	BookMeta clone();
}
