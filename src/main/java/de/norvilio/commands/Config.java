/*
 * Builds the 27-slot config menu for /config. Gray filler panes go in every slot, then a close
 * item and the Deadline, PvPHeigth, DropItems and NoHitDelay items, whose lore shows the current
 * true or false from plugins/FFA/config.yml. The menu is opened for the sender and kept in the
 * static configinv, which the click listener in ConfigEditor edits and reopens, so all players
 * share one menu.
 */
package de.norvilio.commands;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Config implements CommandExecutor {
	
	/**
	 * Latest menu built by /config, null until the command first runs; ConfigEditor writes toggled
	 * items into its slots 2 and 3.
	 */
	public static Inventory configinv = null;

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		
		// Only a player is cast; the console fails the instanceof check below.
		Player p = sender instanceof Player ? (Player) sender : null;
		File file = new File("plugins/FFA/config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// The instanceof test comes before p.hasPermission, so p is not null there; the console
		// and players without ffa.config get neither a menu nor a message.
		if (cmd.getName().equalsIgnoreCase("config") && sender instanceof Player && p.hasPermission("ffa.config")){
			Inventory inv = Bukkit.createInventory(null,27 , "§2§lConfig");
			
			ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
			g.setAmount(1);
			ItemMeta gm = g.getItemMeta();
			gm.setDisplayName(" ");
			g.setItemMeta(gm);
			
			// Fills slots 0 to 26 with the pane, and the setItem calls below overwrite single
			// slots; ConfigEditor cancels clicks on items named " ", so panes cannot be taken.
			for (int z = 0; z != 27; z++){
				inv.setItem(z, g);
			}
			
			ItemStack i = new ItemStack(Material.SLIME_BALL);
			i.setAmount(1);
			ItemMeta im = i.getItemMeta();
			im.setDisplayName("§c§lclose");
			i.setItemMeta(im);
			inv.setItem(26, i);
			
			ItemStack i2 = new ItemStack(Material.BARRIER);
			i2.setAmount(1);
			ItemMeta im2 = i2.getItemMeta();
			im2.setDisplayName("§4§lDeadline");
			ArrayList<String> lore = new ArrayList<>();
			lore.add("§9click to edit");
			im2.setLore(lore);
			i2.setItemMeta(im2);
			inv.setItem(0, i2);
			
			ItemStack i3 = new ItemStack(Material.EYE_OF_ENDER,1);
			ItemMeta im3 = i3.getItemMeta();
			im3.setDisplayName("§4§lDropItems");
			ArrayList<String> lore3 = new ArrayList<>();
			lore3.clear();
			lore3.add("§9click to toggle");
			// getBoolean yields false for a missing key, so an unset Ffa.itemdrop shows False; the
			// click-to-toggle line is replaced and only the value remains.
			if (cfg.getBoolean("Ffa.itemdrop") == false){
				lore3.clear();
				lore3.add("§c§lFalse");
			}else if (cfg.getBoolean("Ffa.itemdrop") == true){
				lore3.clear();
				lore3.add("§a§lTrue");
			}else {
				cfg.set("Ffa.itemdrop", false);
				lore3.clear();
				lore3.add("§c§lFalse");
			}
			im3.setLore(lore3);
			i3.setItemMeta(im3);
			inv.setItem(2, i3);
			
			ItemStack i4 = new ItemStack(Material.WATCH,1);
			ItemMeta im4 = i4.getItemMeta();
			im4.setDisplayName("§4§lNoHitDelay");
			ArrayList<String> lore4 = new ArrayList<>();
			if (cfg.getBoolean("Ffa.nohitdelay") == false){
				lore4.clear();
				lore4.add("§c§lFalse");
			}else if (cfg.getBoolean("Ffa.nohitdelay") == true){
				lore4.clear();
				lore4.add("§a§lTrue");
			}else {
				cfg.set("Ffa.nohitdelay", false);
				lore4.clear();
				lore4.add("§c§lFalse");
			}
			im4.setLore(lore4);
			i4.setItemMeta(im4);
			// ConfigEditor rewrites slot 3 here and slot 2 above by index, so these positions must
			// match it.
			inv.setItem(3, i4);
			
			ItemStack i5 = new ItemStack(Material.DIAMOND_SWORD);
			i5.setAmount(1);
			ItemMeta im5 = i5.getItemMeta();
			im5.setDisplayName("§4§lPvPHeigth");
			ArrayList<String> lore5 = new ArrayList<>();
			lore5.clear();
			lore5.add("§9click to edit");
			im5.setLore(lore5);
			i5.setItemMeta(im5);
			inv.setItem(1, i5);
			
			
			p.openInventory(inv);
			
			// The previous menu is emptied before being replaced, so a player still viewing it
			// sees blank slots.
			if (configinv != null){
				configinv.clear();
			}
			configinv = inv;

		}
		return false;
	}

}
