// Stand-in for the Bukkit server API.
package org.bukkit.event;

import org.bukkit.Bukkit;
import org.bukkit.plugin.SimplePluginManager;

public class HandlerList {
	public static void unregisterAll(Listener listener) {
		((SimplePluginManager) Bukkit.getPluginManager()).unregisterAll(listener);
	}
}
