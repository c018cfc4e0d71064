/*
 * On every player move, reloads config.yml and kills the player when their Y is below the height
 * in Ffa.deadline, or below 0 when no deadline is set.
 */
package de.norvilio.listener;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Deadline implements Listener{

		
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		
		Player p = e.getPlayer();
		
		File file = new File("plugins/FFA/config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String deadline = cfg.getString("Ffa.deadline");
		// without a configured deadline the fallback height 0 below is used
		int dl = deadline != null ? Integer.valueOf(deadline) : 0;
		
		if (cfg.getString("Ffa.deadline") != null){
						
			if (p.getLocation().getY() < dl){
				// Health 0 kills the player.
				e.getPlayer().setHealth(0.0D);
			}
			
		}else{
			if (p.getLocation().getY() < 0){
				e.getPlayer().setHealth(0.0D);
			}
		}
	}
}
