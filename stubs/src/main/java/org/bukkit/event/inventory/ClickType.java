// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

public enum ClickType {
	LEFT, RIGHT, MIDDLE;

	public boolean isLeftClick() { return this == LEFT; }
	public boolean isRightClick() { return this == RIGHT; }
}
