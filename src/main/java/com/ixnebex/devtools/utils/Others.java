package com.ixnebex.devtools.utils;

import com.ixnebex.devtools.Main;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Others {

	//Loads a config file, saving the bundled default over it when it is missing or of another version
	public static FileConfiguration getConfig(File file, int version) {
		if(!file.exists() || YamlConfiguration.loadConfiguration(file).getInt("version") != version)
			Main.p.saveResource(file.getName(), true);
		return YamlConfiguration.loadConfiguration(file);
	}
	
	//World name, x, y, z, yaw and pitch separated by spaces
	public static String serializeLocation(Location loc) {
		return loc.getWorld().getName() + " " + loc.getX() + " " + loc.getY() + " " + loc.getZ() + " " + loc.getYaw() + " " + loc.getPitch();
	}
	
}
