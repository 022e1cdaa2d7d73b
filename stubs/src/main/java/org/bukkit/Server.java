// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	Logger getLogger();
	PluginManager getPluginManager();
	BukkitScheduler getScheduler();
	Inventory createInventory(InventoryHolder owner, int size, String title);
}
