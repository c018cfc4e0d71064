/*
 * Lets a player holding ffa.setspawn save the spot where they stand as the arena spawn in
 * plugins/FFA/config.yml. Anyone else only gets a refusal message.
 */
package de.norvilio.commands;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * /setspawn stores the sender's location under Spawn.World, X, Y, Z, Yaw and Pitch, the keys that
 * Join, OnDeath and Respawn read.
 */
public class SetSpawn implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (cmd.getName().equalsIgnoreCase("setspawn")){
			Player p = (Player) sender;
			
					if (p.hasPermission("ffa.setspawn")){
						File file = new File("plugins/FFA/config.yml");
						// The file is loaded before the new keys are set, so saving rewrites it
						// with every other setting, such as the Ffa values, still in place.
						YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
						Location loc = p.getLocation();
						
						// Only the world's name is stored, so the world is looked up again by name
						// each time the spawn is read.
						cfg.set("Spawn.World", loc.getWorld().getName());
						cfg.set("Spawn.X", loc.getX());
						cfg.set("Spawn.Y", loc.getY());
						cfg.set("Spawn.Z", loc.getZ());
						cfg.set("Spawn.Yaw", loc.getYaw());
						cfg.set("Spawn.Pitch", loc.getPitch());
						
						p.sendMessage("§bThe Spawn was set");
						try {
							cfg.save(file);
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}else{
						p.sendMessage("§cNo Permissions");
					}
		}
		return false;
	}

}
