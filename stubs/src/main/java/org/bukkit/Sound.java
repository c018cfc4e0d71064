// Stand-in for the game server's API, not the real one.
package org.bukkit;

public enum Sound {
	LEVEL_UP, IRONGOLEM_HIT, IRONGOLEM_THROW
}
