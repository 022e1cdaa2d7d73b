/*
 * Handles the devtools command: a sender without the permission gets no reply at all, "reload"
 * works for any sender, and "getlocation" and "settool" work only for players. settool stores the
 * chosen tool name, upper-cased, per player in tools, whose weak keys let an entry vanish once
 * nothing else holds that Player.
 */
package com.ixnebex.devtools.cmd;

import com.ixnebex.devtools.Main;
import com.ixnebex.devtools.utils.Chat;
import com.ixnebex.devtools.utils.Others;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandListener implements CommandExecutor {

	public static WeakHashMap<Player, String> tools = new WeakHashMap<>();
	/**
	 * Input is upper-cased before this check, so "location" or "None" match as well.
	 */
	static Set<String> allowed = new HashSet<>(Arrays.asList("LOCATION", "NONE"));
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;
		
		// Returning true even when refused keeps Bukkit from printing the command's usage text.
		if(!sender.hasPermission("concertmanager.admin")) return true;
		
		if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			Main.ReloadPlugin(sender);
			return true;
		}
		
		if(p != null && args.length == 1)
			if(args[0].equalsIgnoreCase("getlocation"))  {
				Location loc = p.getLocation();
				String gencmd = Others.serializeLocation(loc);
				// The same serialized text is shown and offered as the click suggestion, so the
				// player can paste it straight into chat.
				p.spigot().sendMessage(Chat.genHoverAndSuggestTextComponent("[" + gencmd + "]", "Click here to copy the coords", gencmd));
				return true;
			}
		
		
		if(p != null && args.length == 2)
			if(args[0].equalsIgnoreCase("settool")) {
				String tool = args[1].toUpperCase();
				if(!allowed.contains(tool)) {
					sender.sendMessage(Main.PREFIX + "INVALID TOOL. Allowed: ");
					sender.sendMessage(String.join(", ", allowed));
					return true;
				}
				tools.put(p, tool);
			}
		return true;
	}
}
