/*
 * Teleports the sending player to the spawn that /setspawn saved. It reads plugins/FFA/config.yml
 * afresh on each call, so a newly set spawn takes effect at once.
 */
package de.norvilio.commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * /spawn teleports the sender to the spawn that /setspawn stored.
 */
public class Spawn implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (cmd.getName().equalsIgnoreCase("spawn")){
			Player p = (Player) sender;
			
			File file = new File("plugins/FFA/config.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			
			// Only the world key decides whether a spawn exists; absent coordinate keys would read
			// as 0.
			if (cfg.getString("Spawn.World") != null){
				World w = Bukkit.getWorld(cfg.getString("Spawn.World"));
				p.teleport(new Location(w, cfg.getDouble("Spawn.X"), cfg.getDouble("Spawn.Y"), cfg.getDouble("Spawn.Z"), cfg.getInt("Spawn.Yaw"), cfg.getInt("Spawn.Pitch")));
			}else{
				p.sendMessage("[FFA] §cThe spawnpoint was not set");
			}
		}
		return false;
	}

}
