/*
 * Suggests completions for the devtools command: the first argument from the three subcommands,
 * and the second, only after settool in any case, from CommandListener.allowed, each kept when it
 * starts with what is typed, case ignored. Any other argument count gets an empty list, so nothing
 * is suggested.
 */
package com.ixnebex.devtools.cmd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class CommandTabListener implements TabCompleter {

	private static List<String> subcommands = Arrays.asList("getlocation", "settool", "reload");
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		if(args.length == 1) return filter(subcommands, args[0]);
		if(args.length == 2 && args[0].equalsIgnoreCase("settool")) return filter(CommandListener.allowed, args[1]);
		return new ArrayList<>();
	}
	
	//Keeps the names that start with what is typed, case ignored
	private static List<String> filter(Collection<String> names, String typed) {
		List<String> res = new ArrayList<>();
		for(String name : names) if(name.toLowerCase().startsWith(typed.toLowerCase())) res.add(name);
		return res;
	}
	
}
