// Stand-in for the game server's API, not the real one.
package org.bukkit;

public enum Effect {
	HAPPY_VILLAGER, CLOUD, LAVA_POP, FLAME
}
