package de.norvilio.main;

import de.norvilio.commands.Config;
import de.norvilio.commands.Deadline1;
import de.norvilio.commands.SetSpawn;
import de.norvilio.commands.SetSpawnLocation;
import de.norvilio.commands.Spawn;
import de.norvilio.listener.ConfigEditor;
import de.norvilio.listener.Deadline;
import de.norvilio.listener.DeadlineConfigEdit;
import de.norvilio.listener.FallDamage;
import de.norvilio.listener.Join;
import de.norvilio.listener.OnDeath;
import de.norvilio.listener.PvpheigthConfigEdit;
import de.norvilio.listener.Respawn;
import de.norvilio.listener.SpawnProtection;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public static Main plugin;
	
	@Override //Enable
	public void onEnable() {
		
		//Creates the Folders KitFFA in Plugins
		File kitFfaFolder = new File("plugins/KitFFA");
		// Paths are relative to the server's working directory. mkdir creates only the last
		// folder, so the plugins folder must already exist.
		if (!kitFfaFolder.exists())
			kitFfaFolder.mkdir();
		
		//Creates the Folders KitFFAs in Plugins
		File kitFfasFolder = new File("plugins/KitFFAs");
		if (!kitFfasFolder.exists())
			kitFfasFolder.mkdir();
		
		// Must be set before any listener runs, because Respawn schedules its tasks with
		// Main.plugin.
		plugin = this;
		// getCommand returns null for a name not declared in plugin.yml, so setExecutor would then
		// throw and the plugin would fail to enable.
		getCommand("setspawn").setExecutor(new SetSpawn());
		getCommand("spawn").setExecutor(new Spawn());
		getCommand("config").setExecutor(new Config());
		getCommand("deadline").setExecutor(new Deadline1());
		// The command name must match the plugin.yml entry exactly as spelled.
		getCommand("setpvphight").setExecutor(new SetSpawnLocation());

		//Register all Listeners
		PluginManager pm = Bukkit.getPluginManager();
		registerEvents();
		pm.registerEvents(new OnDeath(), this); //Kills the Player who hits the deadline
		pm.registerEvents(new Deadline(), this); //Sets the Deadline
		pm.registerEvents(new Join(), this); //Gives the Player Items when he joins	
		pm.registerEvents(new FallDamage(), this); //Cancels the fall damage
		pm.registerEvents(new ConfigEditor(), this); //Listener which controlls alle weapons
		pm.registerEvents(new Respawn(), this); //For Respawn
		pm.registerEvents(new DeadlineConfigEdit(), this); //Edittor
		// Overwrites no-damage ticks on every move, which decides where PvP damage applies.
		pm.registerEvents(new SpawnProtection(), this); //SpawnProtection Listener

		pm.registerEvents(new PvpheigthConfigEdit(), this); //Edittor
		
		
		
	}
	
	private void registerEvents() {

		
	}

	@Override //Disable
	public void onDisable() {
		
	}
	
	public void Respawn(Player p){
		
	}
	

}
