// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File dataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	//Called by the server's loader before onEnable, with the commands of plugin.yml
	public final void init(Server server, File dataFolder, Iterable<String> commandNames) {
		this.server = server;
		this.dataFolder = dataFolder;
		for(String name : commandNames) commands.put(name, new PluginCommand());
	}

	public File getDataFolder() { return dataFolder; }
	public Server getServer() { return server; }
	public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }
	public void onEnable() { }
	public void onDisable() { }

	//Copies the resource bundled with the plugin into the data folder
	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(dataFolder, resourcePath);
		try(InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
			if(in == null) throw new IllegalArgumentException("No resource " + resourcePath);
			// An existing file is skipped silently when replace is false; Bukkit's JavaPlugin logs
			// a warning that the file already exists.
			if(out.exists() && !replace) return;
			out.getParentFile().mkdirs();
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch(IOException e) {
			server.getLogger().severe("Could not save " + out + ": " + e);
		}
	}
}
