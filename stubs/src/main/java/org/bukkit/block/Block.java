// Stand-in for the Bukkit server API.
package org.bukkit.block;

import org.bukkit.Location;

public interface Block {
	Location getLocation();
}
