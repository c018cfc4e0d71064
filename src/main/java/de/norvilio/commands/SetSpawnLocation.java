package de.norvilio.commands;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * /setpvphight stores the sender's block Y under Ffa.pvpheigth.
 */
public class SetSpawnLocation implements CommandExecutor{
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (cmd.getName().equalsIgnoreCase("setpvphight")){
			Player p = (Player) sender;
			
					if (p.hasPermission("ffa.setspawn")){
						File file = new File("plugins/FFA/config.yml");
						YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
						
						// Stored as whole-number text, the form SpawnProtection and the PvPHeigth
						// menu read, so standing on a slab at 64.5 stores "64".
						String pvpheigth = String.valueOf(p.getLocation().getBlockY());
						cfg.set("Ffa.pvpheigth", pvpheigth);
						
						p.sendMessage("§bThe PvpHeigth was set to §b§l" + pvpheigth);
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
