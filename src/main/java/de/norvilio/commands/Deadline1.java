/*
 * Handles /deadline for holders of ffa.deadline. With one argument it stores that text under
 * Ffa.deadline and saves the file; with no arguments it reports the stored value, and with two or
 * more it does nothing.
 */
package de.norvilio.commands;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Deadline1 implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		if (cmd.getName().equalsIgnoreCase("deadline")){
			Player p = (Player) sender;
					
				if (p.hasPermission("ffa.deadline")){
					
					if (args.length == 1){
						// The Deadline move listener parses this with Integer.valueOf, so only
						// whole-number text such as "5" works as a height there.
						String deadline = args[0];
					File file = new File("plugins/FFA/config.yml");
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					
					cfg.set("Ffa.deadline", deadline);
					
					p.sendMessage("§aThe Deadline was set to §3§l"+deadline);
					
					try {
						cfg.save(file);
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					}else if (args.length == 0){
						
						File file = new File("plugins/FFA/config.yml");
						YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
						
						// With no stored deadline the player gets no reply at all.
						if (cfg.getString("Ffa.deadline") != null){
							String deadline = cfg.getString("Ffa.deadline");
							p.sendMessage("§aThe Deadline is §3§l"+deadline);
						}
					}
					
				}else{
					p.sendMessage("§4You don't have Permissions to se this command");
				}
			
		}
		
		return false;
	}

}
