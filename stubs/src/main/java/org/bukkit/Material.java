// Stand-in for the game server's API, not the real one.
package org.bukkit;

public enum Material {
	STAINED_GLASS_PANE, SLIME_BALL, BARRIER, EYE_OF_ENDER, WATCH, DIAMOND_SWORD, STONE_BUTTON, STICK
}
