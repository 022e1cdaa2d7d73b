// Stand-in for the Bukkit server API.
package org.bukkit.event;

//Holds what Bukkit's Cancellable events hold, for every event
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
