// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.event.player.PlayerTeleportEvent;

public interface Player extends HumanEntity {
	Location getLocation();
	boolean teleport(Location location, PlayerTeleportEvent.TeleportCause cause);
	void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);
	Spigot spigot();

	class Spigot {
		public void sendMessage(BaseComponent component) {
			throw new UnsupportedOperationException("Not supported yet.");
		}
	}
}
