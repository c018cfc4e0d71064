// Stand-in for the game server's API, not the real one.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(36, "inventory");
	}
}
