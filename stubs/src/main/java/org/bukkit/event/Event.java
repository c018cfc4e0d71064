// Stand-in for the game server's API, not the real one.
package org.bukkit.event;

public abstract class Event {
	public boolean cancelled;

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
