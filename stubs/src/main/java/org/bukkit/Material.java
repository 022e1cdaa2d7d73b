// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Material {
	STONE, WRITABLE_BOOK;

	public static Material matchMaterial(String name) {
		for(Material m : values()) if(m.name().equalsIgnoreCase(name)) return m;
		return null;
	}
}
