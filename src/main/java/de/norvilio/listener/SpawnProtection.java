/*
 * Sets a player's damage immunity on each move from the FFA config: above the configured height,
 * or with no height set, the player gets a very long immunity, and below it gets zero or 12 ticks
 * depending on the no-hit-delay flag.
 */
package de.norvilio.listener;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class SpawnProtection implements Listener{
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		
		File file = new File("plugins/FFA/config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String pvpheigth = cfg.getString("Ffa.pvpheigth");
		if (cfg.getString("Ffa.pvpheigth") != null) {
			int y = Integer.valueOf(pvpheigth);
			if (cfg.getBoolean("Ffa.nohitdelay") == true) {
				e.getPlayer().setNoDamageTicks(0);
			}else {
				e.getPlayer().setNoDamageTicks(12);
			}
			// Runs after the flag check so height wins: with height 80, a player at Y 80.5 ends
			// with the long immunity.
			if (e.getPlayer().getLocation().getY() > y) {
				e.getPlayer().setNoDamageTicks(1000000000);				
			}
		}else {
			e.getPlayer().setNoDamageTicks(1000000000);
		}

	}

}
