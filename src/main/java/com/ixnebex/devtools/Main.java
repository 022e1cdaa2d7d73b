/*
 * Plugin entry point that stores itself in the static field p, loads server.yml from the data
 * folder into the shared static config, records whether the server is Paper, then starts the
 * listener and GUI subsystems and wires the devtools command executor and tab completer.
 * ReloadPlugin re-reads the same file into config and reruns the enablers with reload set to true,
 * so they can skip one-time setup. The order in onEnable matters: p must be set before the
 * enablers run, because GUI constructors register their listeners with Main.p.
 */
package com.ixnebex.devtools;

import com.ixnebex.devtools.cmd.CommandListener;
import com.ixnebex.devtools.cmd.CommandTabListener;
import com.ixnebex.devtools.gui.GUIManager;
import com.ixnebex.devtools.listeners.ListenersMain;
import com.ixnebex.devtools.utils.Others;
import com.ixnebex.devtools.utils.VersionMgr;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public static String USER = "%%__USER__%%";
	public static final String PREFIX = "§2§lDev§f§lTools §e» §f";
	public static JavaPlugin p;
	public static boolean paper = false;
	
	
	@Override
	public void onEnable() {
		//Make all static variablese reference this object
		p = this;
		
		//Reads configuration
		file = new File(this.getDataFolder(), "server.yml");
		config = Others.getConfig(file, 1);
		
		//Sets the paper variable
		paper = VersionMgr.isPaper();
		
		//Enables classes
		Bukkit.getLogger().info(PREFIX + "Enabling Systems:");
		// Passing false lets each enabler do its first-run setup, such as GUIManager registering
		// its GUIs, which a reload skips.
		EnableClasses(false);
		getServer().getPluginManager().registerEvents(this, this);
		
		//Enables command
		getCommand("devtools").setExecutor(new CommandListener());
		getCommand("devtools").setTabCompleter(new CommandTabListener());
	}
	
	//Enables default listeners and classes
	private static void EnableClasses(boolean reload) {
		ListenersMain.Enabler(reload);
		GUIManager.Enabler(reload);
	}
	
	//Reloads the plugin and its configuration
	public static void ReloadPlugin(CommandSender s) {
		//We reassign the config variable
		config = Others.getConfig(file, 1);
		Bukkit.getLogger().info(PREFIX + "Reloading Systems:");
		// Passing true tells the enablers this is a reload, so work that must not happen twice,
		// like GUI registration, is skipped.
		EnableClasses(true);
		
		s.sendMessage(PREFIX + "Reloaded the config successfully.");
	}
	
	@Override
	public void onDisable() {
		
	}
	
	/**
	 * Assigned only in onEnable, so ReloadPlugin reads the right file only after the plugin has
	 * been enabled.
	 */
	private static File file;
	/**
	 * Starts as an empty YAML config, so code that reads it before onEnable sees no keys instead
	 * of null.
	 */
	public static FileConfiguration config = new YamlConfiguration();
	
}
