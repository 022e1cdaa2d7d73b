/*
 * Runs a delayed teleport countdown per player. teleportPlayer refuses players already in the
 * shared teleporters set; otherwise it starts a TeleportRunnable that ticks every 20 ticks and
 * shows countdown titles from the config. On its first tick the runnable records where the player
 * waits. Changing world or moving farther than distance from that spot fails the teleport, and
 * reaching zero teleports the player. Both endings cancel the task and remove the player from the
 * set, which is what allows a new teleport.
 */
package com.ixnebex.devtools.mineutils;

import com.ixnebex.devtools.Main;

import java.util.HashSet;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class TeleportUtils
{
	/**
	 * Holds players with a running countdown; membership is the only guard against overlapping
	 * teleports.
	 */
	private static Set<Player> teleporters = new HashSet<>();
	
	public static void teleportPlayer(Player p, Location loc, int delay, double distance)
	{
		if(teleporters.contains(p)) {
			p.sendMessage("§c§lApeiron§f§lWarps §e» §fYou are already teleporting somewhere!");
			return;
		}
		
		// The constructor schedules itself, so no reference needs to be kept.
		new TeleportRunnable(p,loc,delay,distance);
	}
	
	public static class TeleportRunnable extends BukkitRunnable
	{
		private int time;
		private double distance;
		private Location tploc;
		private Player p;
		private Location waitloc;
		
		public TeleportRunnable(Player p, Location tploc, int delay, double distance)
		{
			this.tploc = tploc;
			this.distance = distance;
			this.p = p;
			this.time = delay;
			// With delay 3, runs show titles 3, 2 and 1, and the fourth run teleports; delay 0
			// teleports on the first run.
			this.runTaskTimer(Main.p, 0, 20);
			teleporters.add(p);
		}
		
		private void cancelTeleport()
		{
			this.cancel();
			String title = ChatColor.translateAlternateColorCodes('&', Main.config.getString("messages.failed.title"));
			String subtitle = ChatColor.translateAlternateColorCodes('&', Main.config.getString("messages.failed.subtitle"));
			// Titles stay 25 ticks, longer than the 20-tick period, so each one lasts until the
			// next replaces it.
			p.sendTitle(title, subtitle, 0, 25, 0);
			teleporters.remove(p);
		}
		private void successfulTeleport()
		{
			this.cancel();
			p.teleport(tploc, PlayerTeleportEvent.TeleportCause.PLUGIN);
			String title = ChatColor.translateAlternateColorCodes('&', Main.config.getString("messages.success.title"));
			String subtitle = ChatColor.translateAlternateColorCodes('&', Main.config.getString("messages.success.subtitle"));
			p.sendTitle(title, subtitle, 0, 25, 0);
			teleporters.remove(p);
		}
		private void sendTitle()
		{
			// %time% shows the count before this run decrements it.
			String title = ChatColor.translateAlternateColorCodes('&', Main.config.getString("messages.teleport.title").replace("%time%", time+""));
			String subtitle = ChatColor.translateAlternateColorCodes('&', Main.config.getString("messages.teleport.subtitle").replace("%time%", time+""));
			p.sendTitle(title, subtitle, 0, 25, 0);
		}

		@Override
		public void run() {
			// The anchor is taken on the first run, not at construction, so distance is measured
			// from there.
			if(waitloc == null) waitloc = p.getLocation();
			
			if(p == null) this.cancel();
			Location pl = p.getLocation();
			// Moving too far or changing world aborts the countdown
			if(!waitloc.getWorld().equals(pl.getWorld()) || waitloc.distance(pl) > distance) this.cancelTeleport();
			else
			{
				if(time > 0) {
					this.sendTitle();
					time--;
				} else {
					this.successfulTeleport();
				}
			}
		}
	}

}
