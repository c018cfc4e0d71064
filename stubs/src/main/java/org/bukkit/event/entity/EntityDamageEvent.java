// Stand-in for the game server's API, not the real one.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	private final Player entity;
	public double damage;

	public EntityDamageEvent(Player entity, double damage) {
		this.entity = entity;
		this.damage = damage;
	}

	public Player getEntity() {
		return entity;
	}

	public void setDamage(double damage) {
		this.damage = damage;
	}
}
