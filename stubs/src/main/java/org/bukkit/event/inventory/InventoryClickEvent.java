// Stand-in for the game server's API, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final Inventory inventory;
	private final int slot;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	/** Null for a click outside the window. */
	public Inventory getClickedInventory() {
		return inventory;
	}

	/** Null for a click outside the window. */
	public ItemStack getCurrentItem() {
		return inventory == null ? null : inventory.getItem(slot);
	}
}
