/*
 * Sends a respawning player to the spawn point stored in plugins/FFA/config.yml and marks the
 * respawn with flame particles and a sound. The Spawn keys are read afresh on each respawn; they
 * are the same keys Join uses for its teleport.
 */
package de.norvilio.listener;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class OnDeath implements Listener {


	@EventHandler
	public void onRespawn(PlayerRespawnEvent e){
		
		File file = new File("plugins/FFA/config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		String worldName = cfg.getString("Spawn.World");
		// A missing key or an unloaded world gives null.
		World w = worldName != null ? Bukkit.getWorld(worldName) : null;
		double x = cfg.getDouble("Spawn.X");
		double y = cfg.getDouble("Spawn.Y");
		double z = cfg.getDouble("Spawn.Z");
		int yaw = cfg.getInt("Spawn.Yaw");
		int pitch = cfg.getInt("Spawn.Pitch");
		
		Location loc = new Location(w, x, y, z, yaw, pitch);
		
		// Without a world, the respawn location is left as the server chose it.
		if (w != null) {
			e.setRespawnLocation(loc);
		}
		
		//Effekt
		
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(-1, 1.5, 0.5), Effect.FLAME, 10);
		// Shown only to this player, at offsets from their current location.
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0.4, 1.6, 0.5), Effect.FLAME, 10);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0.7, 1.4, 0.5), Effect.FLAME, 10);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(-0.3, 1.7, 0.3), Effect.FLAME, 10);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0, 1.8, 0.5), Effect.FLAME, 10);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0.2, 1.9, 0.5), Effect.FLAME, 10);
		
		// Heard only by this player.
		e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.IRONGOLEM_THROW, 100, 1);
	}
}
