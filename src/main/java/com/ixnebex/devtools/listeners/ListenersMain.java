package com.ixnebex.devtools.listeners;

import com.ixnebex.devtools.Main;

import org.bukkit.Bukkit;

public class ListenersMain {

	//Runs the methods on plugin reload/load
	public static void Enabler(boolean reload) {
		//Listeners can't be registered twice
		if(!reload) Bukkit.getPluginManager().registerEvents(new LocationManager(), Main.p);
		Bukkit.getLogger().info("    §e[§a✔§e] §fListeners loaded");
	}
	
}
