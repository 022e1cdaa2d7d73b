// Stand-in for the Bukkit server API.
package org.bukkit.inventory.meta;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public interface ItemMeta {
	String getDisplayName();
	void setDisplayName(String name);
	int getEnchantLevel(Enchantment ench);
	boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);
	void addItemFlags(ItemFlag... itemFlags);
	boolean hasItemFlag(ItemFlag flag);
	ItemMeta clone();
}
