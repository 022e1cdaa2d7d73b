package com.ixnebex.devtools.gui;

import org.bukkit.Bukkit;

public class GUIManager {

	//Runs the methods on plugin reload/load
	public static void Enabler(boolean reload) {
		//Does not init anything that can't be inited twice if plugin reloads
		if(!reload) registerGUIs();
		// Logged on reload too, even though registration is skipped then.
		Bukkit.getLogger().info("    §e[§a✔§e] §fGUIs loaded");
	}
	
	//Register the gui objects so they start listening
	private static void registerGUIs() {
	}
	
}
