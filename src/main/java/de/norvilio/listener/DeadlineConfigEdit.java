/*
 * Handles clicks in the inventory titled "§2§lDeadline" and lets a player step the Ffa.deadline
 * value in plugins/FFA/config.yml up or down by 1 or 10. Each click reloads the config and parses
 * the stored string into dl, and the clicked item's display name then picks the branch. A change
 * updates dl and the string and sets it in cfg. It then rebuilds the barrier item in slot 0 of
 * ConfigEditor.deadlineinv with the new value in its lore, reopens that inventory for the player
 * and saves the file. Every branch cancels the click, so no item can be taken out of the menu.
 */
package de.norvilio.listener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DeadlineConfigEdit implements Listener {
	
	
	/**
	 * The config is read again on every click in the deadline menu, and the changed copy is
	 * written back to the file.
	 */
	File file = new File("plugins/FFA/config.yml");
	
	/**
	 * cfg, deadline and dl are all set again from the file at the start of each handled click,
	 * before any of them is used.
	 */
	YamlConfiguration cfg;
	
	String deadline;
	/**
	 * A missing Ffa.deadline counts as 0, as in the Deadline listener.
	 */
	int dl;

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		
		// The title match ignores case; a click outside the window gives a null inventory and is
		// skipped, and clicks in any other inventory pass through untouched.
		if(e.getClickedInventory() != null && e.getClickedInventory().getTitle().equalsIgnoreCase("§2§lDeadline")) {
			cfg = YamlConfiguration.loadConfiguration(file);
			deadline = cfg.getString("Ffa.deadline");
			// A stored value that is not a whole number makes Integer.valueOf throw here, before
			// any branch is chosen.
			dl = deadline != null ? Integer.valueOf(deadline) : 0;
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
				// An empty slot, as left when another player opens this menu, or an item with no name.
				e.setCancelled(true);
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§c§lback")) {
				// Runs the config command as this player; the click is still cancelled afterwards.
				p.performCommand("config");
				e.setCancelled(true);
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lDeadline")) {
				// The barrier that shows the current value is for display only.
				e.setCancelled(true);
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(" ")) {
				// Items named with a single space are filler and do nothing.
				e.setCancelled(true);
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8+1")) {
				
				// For a stored "15", dl becomes 16 and "16" is written.
				dl++;
				deadline = String.valueOf(dl);
				
				p.sendMessage("The deadline was set to §b§l" + deadline);
				
				// Kept as a string, the same form that getString reads back above.
				cfg.set("Ffa.deadline", deadline);
				
				// A fresh barrier replaces slot 0 so that its lore reads the new value, for
				// example current: 16.
				ItemStack item = new ItemStack(Material.BARRIER);
	    		  item.setAmount(1);
	    		  ItemMeta meta = item.getItemMeta();
	    		  meta.setDisplayName("§4§lDeadline");
	    		  ArrayList<String> lore = new ArrayList<String>();
	        	  lore.add("§5current: §9"+ deadline);
	        	  meta.setLore(lore);
	        	  item.setItemMeta(meta);
	        	  // Slot 0 of the static ConfigEditor inventory is changed in place, so anyone
	        	  // viewing it sees the new item; openInventory then shows it to the clicker.
	        	  ConfigEditor.deadlineinv.setItem(0, item);
				p.openInventory(ConfigEditor.deadlineinv);
				
				
				e.setCancelled(true);
				// If saving fails, the stack trace is printed and the change is lost.
				try {
				    cfg.save(file);
				} catch (IOException ex) {
				  ex.printStackTrace();
				}
			} else  if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8+10")) {
				
				// From 16 this gives 26.
				dl = dl + 10;
				deadline = String.valueOf(dl);	
				
				p.sendMessage("The deadline was set to §b§l" + deadline);
				
				cfg.set("Ffa.deadline", deadline);
				
				ItemStack item = new ItemStack(Material.BARRIER);
	    		  item.setAmount(1);
	    		  ItemMeta meta = item.getItemMeta();
	    		  meta.setDisplayName("§4§lDeadline");
	    		  ArrayList<String> lore = new ArrayList<String>();
	        	  lore.add("§5current: §9"+ deadline);
	        	  meta.setLore(lore);
	        	  item.setItemMeta(meta);
	        	  ConfigEditor.deadlineinv.setItem(0, item);
				p.openInventory(ConfigEditor.deadlineinv);
				
				
				e.setCancelled(true);
				try {
				    cfg.save(file);
				} catch (IOException ex) {
				  ex.printStackTrace();
				}
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8-1")) {
				
				// No lower bound is applied: 0 becomes -1 and "-1" is saved.
				dl--;
				deadline = String.valueOf(dl);
				
				p.sendMessage("The deadline was set to §b§l" + deadline);
				
				cfg.set("Ffa.deadline", deadline);
				
				ItemStack item = new ItemStack(Material.BARRIER);
	    		  item.setAmount(1);
	    		  ItemMeta meta = item.getItemMeta();
	    		  meta.setDisplayName("§4§lDeadline");
	    		  ArrayList<String> lore = new ArrayList<String>();
	        	  lore.add("§5current: §9"+ deadline);
	        	  meta.setLore(lore);
	        	  item.setItemMeta(meta);
	        	  ConfigEditor.deadlineinv.setItem(0, item);
				p.openInventory(ConfigEditor.deadlineinv);
				
				
				e.setCancelled(true);
				try {
				    cfg.save(file);
				} catch (IOException ex) {
				  ex.printStackTrace();
				}
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8-10")) {
				
				// From 5 this gives -5, stored as "-5".
				dl = dl - 10;
				deadline = String.valueOf(dl);
				
				p.sendMessage("The deadline was set to §b§l" + deadline);
				
				cfg.set("Ffa.deadline", deadline);
				
				ItemStack item = new ItemStack(Material.BARRIER);
	    		  item.setAmount(1);
	    		  ItemMeta meta = item.getItemMeta();
	    		  meta.setDisplayName("§4§lDeadline");
	    		  ArrayList<String> lore = new ArrayList<String>();
	        	  lore.add("§5current: §9"+ deadline);
	        	  meta.setLore(lore);
	        	  item.setItemMeta(meta);
	        	  ConfigEditor.deadlineinv.setItem(0, item);
				p.openInventory(ConfigEditor.deadlineinv);
				
				
				e.setCancelled(true);
				try {
				    cfg.save(file);
				} catch (IOException ex) {
				  ex.printStackTrace();
				}
			} else {
				// Any other item in the menu is also held in place.
				e.setCancelled(true);
			}
		}
		
	}
}
