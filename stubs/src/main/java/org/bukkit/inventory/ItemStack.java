// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

//The meta is handed out and taken in as copies, so a stack and its clones may share it
public class ItemStack implements Cloneable {
	private final Material type;
	/**
	 * Each stack starts with a BookMeta whatever its type, so even stone has pages here, unlike
	 * Bukkit, where only book items' meta is a BookMeta.
	 */
	private Meta meta = new Meta();

	public ItemStack(Material type) { this.type = type; }
	public Material getType() { return type; }
	public ItemMeta getItemMeta() { return meta.clone(); }

	/**
	 * A null meta throws here, while Bukkit's ItemStack takes null to clear the meta.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = (Meta) itemMeta.clone();
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type);
		// Bukkit's clone copies the meta instead of sharing it.
		copy.meta = meta;
		return copy;
	}

	private static class Meta implements BookMeta {
		private String name;
		private Map<Enchantment, Integer> enchants = new HashMap<>();
		private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
		private List<String> pages = new ArrayList<>();

		public String getDisplayName() { return name; }
		public void setDisplayName(String name) { this.name = name; }
		public int getEnchantLevel(Enchantment ench) { return enchants.getOrDefault(ench, 0); }
		/**
		 * The level restriction flag is ignored and any level is stored, whereas Bukkit refuses a
		 * level outside the enchantment's range unless the flag is set; the result is true only
		 * for a new enchantment, where Bukkit also reports a changed level.
		 */
		public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) { return enchants.put(ench, level) == null; }
		public void addItemFlags(ItemFlag... itemFlags) { flags.addAll(Arrays.asList(itemFlags)); }
		public boolean hasItemFlag(ItemFlag flag) { return flags.contains(flag); }
		//Pages are numbered from 1
		public String getPage(int page) { return pages.get(page - 1); }
		public void setPages(String... pages) { this.pages = new ArrayList<>(Arrays.asList(pages)); }

		@Override
		public Meta clone() {
			Meta copy = new Meta();
			copy.name = name;
			copy.enchants.putAll(enchants);
			copy.flags.addAll(flags);
			copy.pages.addAll(pages);
			return copy;
		}
	}
}
