/*
 * Reports block coordinates to players whose entry in CommandListener.tools is "LOCATION".
 * Breaking a block reports that block, and right-clicking reports the block the player stands in.
 * Both handlers go through sendLocation, and a true result cancels the event so the tool never
 * breaks or uses anything.
 */
package com.ixnebex.devtools.listeners;

import com.ixnebex.devtools.cmd.CommandListener;
import com.ixnebex.devtools.utils.Chat;
import com.ixnebex.devtools.utils.Others;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class LocationManager implements Listener
{
	/**
	 * LOWEST priority runs this before other handlers, and ignoreCancelled skips breaks that were
	 * already cancelled.
	 */
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent e)
	{
		Player p = e.getPlayer();
		Block b = e.getBlock();
		if(sendLocation(p, b.getLocation(), "BREAK (B-LOC): ")) e.setCancelled(true);
	}
	@EventHandler(priority = EventPriority.LOWEST)
	public void onInteract(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		// This takes the player's own position rather than a clicked block, so clicks into air
		// also report.
		Block b = p.getLocation().getBlock();
		// This matches both RIGHT_CLICK_BLOCK and RIGHT_CLICK_AIR by name; left clicks and
		// physical actions pass through.
		if(!e.getAction().toString().contains("RIGHT_CLICK")) return;
		if(sendLocation(p, b.getLocation(), "RIGHTCLICK (P-LOC): ")) e.setCancelled(true);
	}
	
	public static boolean sendLocation(Player p, Location loc, String prefix)
	{
		// Players without an entry default to "NONE", so they get false and their event is left
		// alone.
		if(!CommandListener.tools.getOrDefault(p, "NONE").equals("LOCATION")) return false;
		String gencmd = Others.serializeLocation(loc);
		
		p.spigot().sendMessage(Chat.genHoverAndSuggestTextComponent(prefix + " [" + gencmd + "]", "Click here to copy the coords", gencmd));
		
		return true;
	}
}
