package de.norvilio.commands;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * /setpvphight stores the sender's current Y coordinate under Spawn.pvphight.
 */
public class SetSpawnLocation implements CommandExecutor{
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (cmd.getName().equalsIgnoreCase("setpvphight")){
			Player p = (Player) sender;
			
					if (p.hasPermission("ffa.setspawn")){
						File file = new File("plugins/FFA/config.yml");
						YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
						
						// Stored as a double, so standing on a slab at 64.5 stores 64.5.
						cfg.set("Spawn.pvphight", p.getLocation().getY());
						
						p.sendMessage("§bThe PvpHeigth was set to §b§l" + p.getLocation().getY());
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
