package de.norvilio.listener;

import de.norvilio.main.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Respawn implements Listener{
	/**
	 * Shared by every death and counted down once per tick, not per second. The repeating task
	 * resets it to 2 after the effects play.
	 */
	public static int ticks = 2; 
	
	/**
	 * Time is in server ticks, so onDeath's value of 2 forces the respawn two ticks after death
	 * without waiting for the respawn screen.
	 */
	public void onRespawn(final Player player, int Time) {

	     Bukkit.getScheduler().runTaskLater(Main.plugin, new Runnable() {
	          public void run() {
	        	  player.spigot().respawn();
	          }
	     }, Time);
	}				
	
	@EventHandler
	public void onDeath(final PlayerDeathEvent e) {
		e.setDeathMessage(""); //Hides the vanilla death message
		e.setKeepInventory(true); 
		e.setKeepLevel(true); //Keeps inventory Items and XP level
		
	    Player pe = e.getEntity();
	    
		onRespawn(pe,2);
	    
	    // The config is read again on every death, so spawn changes in the file apply without a
	    // reload.
	    File file = new File("plugins/FFA/config.yml");
	    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	    
		String worldName = cfg.getString("Spawn.World");
		// Null when no world name is set or that world is not loaded.
		World w = worldName != null ? Bukkit.getWorld(worldName) : null;
		double x = cfg.getDouble("Spawn.X"); //World,X,Y,Z,Yaw,Pitch
		double y = cfg.getDouble("Spawn.Y");
		double z = cfg.getDouble("Spawn.Z");
		int yaw = cfg.getInt("Spawn.Yaw");
		int pitch = cfg.getInt("Spawn.Pitch");
		Location loc = new Location(w, x, y, z, yaw, pitch);
		
		//RESPAWN
		if (cfg.getString("Spawn.World") != null) {
			pe.getPlayer().teleport(loc); //Teleports the player to the respawn point
		}else {
			System.out.println("[FFA] §cThe spawnpoint was not set");
			pe.getPlayer().sendMessage("[FFA] §cThe spawnpoint was not set");
		}
	    
	    // Runs every tick from now. The effects fire on the second run, when ticks reaches 0.
	    // Each death keeps its own taskID, so run() cancels its own task even when another death
	    // scheduled one since.
	    final int[] taskID = new int[1];
	    taskID[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable() {
	        public void run() {
	                ticks--;

	                //LAVA POP EFFECTS
	                if (ticks == 0) { 
	    	    	              	    	    	   
	    			// Offsets place the lava pops around head height of the player's current
	    			// location.
	    			pe.getPlayer().playEffect(pe.getPlayer().getLocation().add(-1.0, 1.5, 0.5), Effect.LAVA_POP, 10);
	    			pe.getPlayer().playEffect(pe.getPlayer().getLocation().add(0.4, 1.6, 0.5), Effect.LAVA_POP, 10);
	    			pe.getPlayer().playEffect(pe.getPlayer().getLocation().add(0.7, 1.4, 0.5), Effect.LAVA_POP, 10);
	    			
	    			pe.getPlayer().playEffect(pe.getPlayer().getLocation().add(-0.3, 1.7, 0.3), Effect.LAVA_POP, 10);
	    			pe.getPlayer().playEffect(pe.getPlayer().getLocation().add(0.0, 1.8, 0.5), Effect.LAVA_POP, 10);
	    			pe.getPlayer().playEffect(pe.getPlayer().getLocation().add(0.2, 1.9, 0.5), Effect.LAVA_POP, 10);
	    			
	    			pe.getPlayer().playSound(pe.getPlayer().getLocation(), Sound.IRONGOLEM_HIT, 100, 1);
	    	    	    
	                Bukkit.getScheduler().cancelTask(taskID[0]); //If the ticks value is 0 the Task will be canceld
	                    
	                ticks=2; //Reset the ticks to 2
	                 
		             } 
		         }
		     }, 0L, 1L); //Runnable
	    
	    //KILL MESSAGE
	    //BOLD
	    if (pe.getPlayer().getKiller() != null) {
	    	// The victim is shown by plain name, the killer by display name.
	    	Bukkit.broadcastMessage("§b§l" + pe.getPlayer().getName() +" §bwas killed by §b§l"+ pe.getPlayer().getKiller().getDisplayName());
	    }
	  	    
	}
	
}
