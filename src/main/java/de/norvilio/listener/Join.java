/*
 * Sets players up for the FFA arena and controls item drops. On join, the player's level and
 * experience are reset and a Knockback stick goes into hotbar slot 0. The spawn point is read from
 * plugins/FFA/config.yml, and the player is teleported there only if its world is loaded. The
 * player is also given adventure mode, three hearts of maximum health, a title, particles and a
 * sound. On quit the inventory is cleared, and each drop is checked against the config.
 */
package de.norvilio.listener;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Join implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		e.getPlayer().setLevel(0);
		e.getPlayer().setExp(0);
		
		ItemStack item = new ItemStack(Material.STICK, 1);
		  item.setAmount(1);
		  ItemMeta meta = item.getItemMeta();
		  meta.setDisplayName("§9§lKnockback Stick");
		  // The true argument lets the enchantment be added regardless of its normal level limit.
		  meta.addEnchant(Enchantment.KNOCKBACK, 1, true);
    	  item.setItemMeta(meta);
    	  
		// Overwrites whatever was in the first slot.
		e.getPlayer().getInventory().setItem(0, item);
		
		e.setJoinMessage("");
		
		File file = new File("plugins/FFA/config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		String worldName = cfg.getString("Spawn.World");
		// Null when the key is missing or no world of that name is loaded.
		World w = worldName != null ? Bukkit.getWorld(worldName) : null;
		// Missing coordinates read as 0.0.
		double x = cfg.getDouble("Spawn.X");
		double y = cfg.getDouble("Spawn.Y");
		double z = cfg.getDouble("Spawn.Z");
		// Yaw and pitch are read as whole numbers, so a stored 90.5 becomes 90.
		int yaw = cfg.getInt("Spawn.Yaw");
		int pitch = cfg.getInt("Spawn.Pitch");
		
		Location loc = new Location(w, x, y, z, yaw, pitch);
		
		e.getPlayer().setGameMode(GameMode.ADVENTURE);
		e.getPlayer().setSaturation(200000);
		// Without a loaded world the player stays where they joined.
		if (w != null) {
			e.getPlayer().teleport(loc);
		}
		// Saturation is set again after the teleport, to the same value that FallDamage sets on
		// each move.
		e.getPlayer().setSaturation(1E09F);
		e.getPlayer().sendTitle("§bWelcome", "to FFA");
		
		// Six health points, which is three hearts.
		e.getPlayer().setMaxHealth(6.0);
		
		//effect
		
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(-1, 1.5, 0.5), Effect.HAPPY_VILLAGER, 10);
		// Player.playEffect shows these particles only to the joining player, at fixed offsets
		// from their location, most of them about head height.
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0.4, 1.6, 0.5), Effect.HAPPY_VILLAGER, 10);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0.7, 1.4, 0.5), Effect.HAPPY_VILLAGER, 10);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(-0.3, 1.7, 0.3), Effect.HAPPY_VILLAGER, 10);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0, 1.8, 0.5), Effect.HAPPY_VILLAGER, 10);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0.2, 1.9, 0.5), Effect.HAPPY_VILLAGER, 10);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0.3, 1.6, 0.5), Effect.HAPPY_VILLAGER, 10);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(-0.9, 1.6, 0.5), Effect.CLOUD, 10);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0.5, 1.3, 0.5), Effect.CLOUD, 10);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0.4, 1.9, 0.5), Effect.CLOUD, 10);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(-0.1, 0.4, 0.5), Effect.CLOUD, 10);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0.7, 1, 0.5), Effect.CLOUD, 10);
		
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0, 0, 0), Effect.CLOUD, 0);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0, 0, 0), Effect.CLOUD, 0);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0, 0, 0), Effect.CLOUD, 0);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0, 0, 0), Effect.CLOUD, 0);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0.3, 1.3, 0.5), Effect.CLOUD, 0);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(-1, 1.5, 0.5), Effect.CLOUD, 0);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0.2, 1.9, 0.5), Effect.CLOUD, 10);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0.5, 1.3, 0.5), Effect.CLOUD, 10);
		e.getPlayer().playEffect(e.getPlayer().getLocation().add(0.2, 1.9, 0.5), Effect.CLOUD, 10);

		// Played only to this player, at volume 100 and normal pitch.
		e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.LEVEL_UP, 100, 1);
		
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
	
		e.setQuitMessage("");
		// The inventory is emptied on leaving, and the next join puts only the stick back.
		e.getPlayer().getInventory().clear();
	}
	
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		
		File file = new File("plugins/FFA/config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// getBoolean gives false for a missing key, so drops are blocked unless FFfa.itemdrop or
		// Ffa.itemdrop is set to true.
		if(cfg.getBoolean("FFfa.itemdrop") == false && cfg.getBoolean("Ffa.itemdrop") == false){
			e.setCancelled(true);
		}
	
	}
}
