/*
 * Keeps players from being hurt: each move clears the fall distance and sets saturation very high,
 * and any damage to a player is set to zero.
 */
package de.norvilio.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class FallDamage implements Listener {
	
	
	@EventHandler
	public void onFallDamage(PlayerMoveEvent e){
	Player p = e.getPlayer();
	  p.setFallDistance(0.0F);	  
	  e.getPlayer().setSaturation(1E09F);
	  
	}
	
	@EventHandler
	public void NoDamage(EntityDamageEvent e) {
		if(e.getEntity() instanceof Player) {
			e.setDamage(0.0D);
		}
	}
	
	

}
