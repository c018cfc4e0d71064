/*
 * Reacts to clicks in the menu titled "§2§lConfig", reloading config.yml on every click and
 * choosing an action by the clicked item's display name. Close shuts the window. Deadline and
 * PvPHeigth open a 9-slot submenu that shows the stored value beside +1, +10, -1 and -10 buttons
 * and a back item, and keep it in a static field. DropItems and NoHitDelay flip their boolean,
 * write a fresh item into the shared Config.configinv, reopen it and save. These toggles need
 * Config.configinv to be set, which happens when /config runs.
 */
package de.norvilio.listener;

import de.norvilio.commands.Config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ConfigEditor  implements Listener{
	
	/**
	 * Latest submenus, shared by all players; a new one clears the previous one, just as Config
	 * does with its menu.
	 */
	public static Inventory deadlineinv = null;
	public static Inventory pvpheigthinv = null;
	
	@EventHandler
	public void onClick(InventoryClickEvent e){
		
		// The file is read on every click anywhere, so values changed by /deadline or /setpvphight
		// show up on the next click; a missing key leaves the string null, which appears in lore
		// as "current: null".
		File file = new File("plugins/FFA/config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String deadline = cfg.getString("Ffa.deadline");
		String pvpheigth = cfg.getString("Ffa.pvpheigth");
		
		Player p = (Player) e.getWhoClicked();
		
		// getClickedInventory is null for clicks outside the window. Only the main menu's title
		// matches, so clicks inside the Deadline and PvPHeigth submenus are not handled here.
		if (e.getClickedInventory() != null && e.getClickedInventory().getTitle().equalsIgnoreCase("§2§lConfig")){
			
			// Each null test guards the call after it, so the name comparisons below can
			// dereference the display name.
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null){
				// An empty slot, as left when another player opens this menu, or an item with no name.
				e.setCancelled(true);
			}else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§c§lclose")){
				p.closeInventory();
				e.setCancelled(true);
			}else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lDeadline")){
				Inventory inv = Bukkit.createInventory(null, 9, "§2§lDeadline");
				ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
				g.setAmount(1);
				ItemMeta gm = g.getItemMeta();
				gm.setDisplayName(" ");
				g.setItemMeta(gm);
				
				// All nine slots get a pane before the buttons overwrite theirs, which leaves
				// slots 1, 4 and 7 as filler.
				for (int z = 0; z != 9; z++){
					inv.setItem(z, g);
				}
				//slime ball
				ItemStack i = new ItemStack(Material.SLIME_BALL);
				i.setAmount(1);
				ItemMeta im = i.getItemMeta();
				im.setDisplayName("§c§lback");
				i.setItemMeta(im);
				inv.setItem(8, i);
				//deadline item
				ItemStack i2 = new ItemStack(Material.BARRIER);
				i2.setAmount(1);
				ItemMeta im2 = i2.getItemMeta();
				im2.setDisplayName("§4§lDeadline");
				ArrayList<String> lore = new ArrayList<>();
				lore.add("§5current: §9" + deadline);
				im2.setLore(lore);
				i2.setItemMeta(im2);
				// Layout: 0 shows the value, 2 is +1, 3 is +10, 5 is -10, 6 is -1 and 8 is back.
				inv.setItem(0, i2);
				
				ItemStack i3 = new ItemStack(Material.STONE_BUTTON);
				i3.setAmount(1);
				ItemMeta im3 = i3.getItemMeta();
				im3.setDisplayName("§8+1");
				i3.setItemMeta(im3);
				inv.setItem(2, i3);
				
				ItemStack i4 = new ItemStack(Material.STONE_BUTTON);
				i4.setAmount(1);
				ItemMeta im4 = i4.getItemMeta();
				im4.setDisplayName("§8+10");
				i4.setItemMeta(im4);
				inv.setItem(3, i4);
				
				ItemStack i5 = new ItemStack(Material.STONE_BUTTON);
				i5.setAmount(1);
				ItemMeta im5 = i5.getItemMeta();
				im5.setDisplayName("§8-1");
				i5.setItemMeta(im5);
				inv.setItem(6, i5);
				
				ItemStack i6 = new ItemStack(Material.STONE_BUTTON);
				i6.setAmount(1);
				ItemMeta im6 = i6.getItemMeta();
				im6.setDisplayName("§8-10");
				i6.setItemMeta(im6);
				inv.setItem(5, i6);
				
				
				
				p.openInventory(inv);
				
				if (deadlineinv != null){
					deadlineinv.clear();
				}
				deadlineinv = inv;
				e.setCancelled(true);
				// Returning skips the remaining branches; cancelling keeps the clicked item in the
				// menu.
				return;
				
				
			}else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lDropItems")){
				// A missing key reads as false, so the first click on an unset Ffa.itemdrop turns
				// it true.
				if (cfg.getBoolean("Ffa.itemdrop") == false){
					cfg.set("Ffa.itemdrop", true);
					
					ItemStack i3 = new ItemStack(Material.EYE_OF_ENDER,1);
					ItemMeta im3 = i3.getItemMeta();
					im3.setDisplayName("§4§lDropItems");
					ArrayList<String> lore3 = new ArrayList<>();
					lore3.clear();
					// The toggle hint is cleared straight away, so the lore ends as just "True",
					// matching what Config builds.
					lore3.add("§9click to toggle");
					lore3.clear();
					lore3.add("§a§lTrue");
					im3.setLore(lore3);
					i3.setItemMeta(im3);
					// Slot 2 matches where Config placed DropItems; reopening redraws the menu for
					// the clicker.
					Config.configinv.setItem(2, i3);
					
					p.sendMessage("DropItems was set to §7§ltrue");
					
					p.openInventory(Config.configinv);
					e.setCancelled(true);
				}else if (cfg.getBoolean("Ffa.itemdrop") == true){
					cfg.set("Ffa.itemdrop", false);
					
					ItemStack i3 = new ItemStack(Material.EYE_OF_ENDER,1);
					ItemMeta im3 = i3.getItemMeta();
					im3.setDisplayName("§4§lDropItems");
					ArrayList<String> lore3 = new ArrayList<>();
					lore3.clear();
					lore3.add("§9click to toggle");
					lore3.clear();
					lore3.add("§c§lFalse");
					im3.setLore(lore3);
					i3.setItemMeta(im3);
					Config.configinv.setItem(2, i3);
					
					p.sendMessage("DropItems was set to §7§lfalse");
					
					p.openInventory(Config.configinv);
					e.setCancelled(true);
				}	
				// Saving after either branch writes one change per click.
				try {
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				e.setCancelled(true);
				
			}else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lNoHitDelay")){
				// Same flow as DropItems, for Ffa.nohitdelay and slot 3.
				if (cfg.getBoolean("Ffa.nohitdelay") == false){
					cfg.set("Ffa.nohitdelay", true);
					
					ItemStack i4 = new ItemStack(Material.WATCH,1);
					ItemMeta im4 = i4.getItemMeta();
					im4.setDisplayName("§4§lNoHitDelay");
					ArrayList<String> lore4 = new ArrayList<>();
					lore4.clear();
					lore4.add("§a§lTrue");
					im4.setLore(lore4);
					i4.setItemMeta(im4);
					Config.configinv.setItem(3, i4);
					
					p.sendMessage("NoHitDelay was set to §7§ltrue");
					
					p.openInventory(Config.configinv);
					e.setCancelled(true);
				}else if (cfg.getBoolean("Ffa.nohitdelay") == true){
					cfg.set("Ffa.nohitdelay", false);
					
					

					ItemStack i4 = new ItemStack(Material.WATCH,1);
					ItemMeta im4 = i4.getItemMeta();
					im4.setDisplayName("§4§lNoHitDelay");
					ArrayList<String> lore4 = new ArrayList<>();
					lore4.clear();
					lore4.add("§c§lFalse");
					im4.setLore(lore4);
					i4.setItemMeta(im4);
					Config.configinv.setItem(3, i4);
					
					p.sendMessage("NoHitDelay was set to §7§lfalse");
					
					p.openInventory(Config.configinv);
					e.setCancelled(true);
				}	
				try {
					cfg.save(file);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				e.setCancelled(true);
				
			}else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(" ")){
				e.setCancelled(true);
				//pvpheigth
			}else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lPvPHeigth")){
				Inventory inv = Bukkit.createInventory(null, 9, "§2§lPvPHeigth");
				ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
				g.setAmount(1);
				ItemMeta gm = g.getItemMeta();
				gm.setDisplayName(" ");
				g.setItemMeta(gm);
				
				for (int z = 0; z != 9; z++){
					inv.setItem(z, g);
				}
				//slime ball
				ItemStack i = new ItemStack(Material.SLIME_BALL);
				i.setAmount(1);
				ItemMeta im = i.getItemMeta();
				im.setDisplayName("§c§lback");
				i.setItemMeta(im);
				inv.setItem(8, i);
				//pvpheigth item
				ItemStack i2 = new ItemStack(Material.DIAMOND_SWORD);
				i2.setAmount(1);
				ItemMeta im2 = i2.getItemMeta();
				im2.setDisplayName("§4§lPvPHeigth");
				ArrayList<String> lore2 = new ArrayList<>();
				lore2.clear();
				// Ffa.pvpheigth is stored as whole-number text by /setpvphight, so the lore reads,
				// for example, "current: 64".
				lore2.add("§5current: §9" + pvpheigth);
				im2.setLore(lore2);
				i2.setItemMeta(im2);
				inv.setItem(0, i2);
				
				ItemStack i3 = new ItemStack(Material.STONE_BUTTON);
				i3.setAmount(1);
				ItemMeta im3 = i3.getItemMeta();
				im3.setDisplayName("§8+1");
				i3.setItemMeta(im3);
				inv.setItem(2, i3);
				
				ItemStack i4 = new ItemStack(Material.STONE_BUTTON);
				i4.setAmount(1);
				ItemMeta im4 = i4.getItemMeta();
				im4.setDisplayName("§8+10");
				i4.setItemMeta(im4);
				inv.setItem(3, i4);
				
				ItemStack i5 = new ItemStack(Material.STONE_BUTTON);
				i5.setAmount(1);
				ItemMeta im5 = i5.getItemMeta();
				im5.setDisplayName("§8-1");
				i5.setItemMeta(im5);
				inv.setItem(6, i5);
				
				ItemStack i6 = new ItemStack(Material.STONE_BUTTON);
				i6.setAmount(1);
				ItemMeta im6 = i6.getItemMeta();
				im6.setDisplayName("§8-10");
				i6.setItemMeta(im6);
				inv.setItem(5, i6);
				
				
				
				p.openInventory(inv);
				
				if (pvpheigthinv != null){
					pvpheigthinv.clear();
				}
				pvpheigthinv = inv;
				e.setCancelled(true);
				return;
			}else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(null)){
				e.setCancelled(true);
				
			}
		}
	}

}
