// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

public abstract class InventoryView {
}
