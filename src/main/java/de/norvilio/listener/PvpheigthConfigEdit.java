/*
 * Edits Ffa.pvpheigth in plugins/FFA/config.yml from the inventory titled "§2§lPvPHeigth", where
 * items named +1, +10, -1 and -10 change the value by that amount. Each click reloads the config
 * and parses the stored string, and the clicked item's display name picks the branch. A change
 * writes the new string to cfg and puts a diamond sword whose lore shows the value into slot 0 of
 * ConfigEditor.pvpheigthinv. It then reopens that inventory for the player and saves the file.
 * Every branch cancels the click.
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

public class PvpheigthConfigEdit implements Listener {

	/**
	 * Read again on every click in the PvP height menu; the changed copy is saved back.
	 */
	File file = new File("plugins/FFA/config.yml");

	/**
	 * cfg, pvpheigth and pvph are all set again from the file at the start of each handled click,
	 * before use.
	 */
	YamlConfiguration cfg;

	String pvpheigth;
	/**
	 * A missing Ffa.pvpheigth counts as 0.
	 */
	int pvph;

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();

		// The title match ignores case; a click outside the window gives a null inventory and is
		// skipped.
		if (e.getClickedInventory() != null && e.getClickedInventory().getTitle().equalsIgnoreCase("§2§lPvPHeigth")) {
			cfg = YamlConfiguration.loadConfiguration(file);
			pvpheigth = cfg.getString("Ffa.pvpheigth");
			// A stored value that is not a whole number makes Integer.valueOf throw before any
			// branch is chosen.
			pvph = pvpheigth != null ? Integer.valueOf(pvpheigth) : 0;
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
				// An empty slot, as left when another player opens this menu, or an item with no name.
				e.setCancelled(true);
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§c§lback")) {
				// Runs the config command as this player.
				p.performCommand("config");
				e.setCancelled(true);
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lPvPHeigth")) {
				// The sword that shows the value does nothing when clicked.
				e.setCancelled(true);
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(" ")) {
				e.setCancelled(true);
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8+1")) {

				// A stored "64" becomes "65".
				pvph++;
				pvpheigth = String.valueOf(pvph);

				p.sendMessage("The pvpheigth was set to §b§l" + pvpheigth);

				// Written as a string, in the same form that is read above with getString.
				cfg.set("Ffa.pvpheigth", pvpheigth);

				// The sword in slot 0 is rebuilt each time so that its lore reads, for instance,
				// current: 65.
				ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
				item.setAmount(1);
				ItemMeta meta = item.getItemMeta();
				meta.removeItemFlags();
				meta.setDisplayName("§4§lPvPHeigth");
				ArrayList<String> lore = new ArrayList<String>();
				lore.clear();
				lore.add("§5current: §9" + pvpheigth);
				meta.setLore(lore);
				item.setItemMeta(meta);
				// Slot 0 of the static inventory is replaced in place, so every viewer sees the
				// change.
				ConfigEditor.pvpheigthinv.setItem(0, item);
				p.openInventory(ConfigEditor.pvpheigthinv);

				e.setCancelled(true);
				// A failed save only prints the stack trace; the change is lost.
				try {
					cfg.save(file);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8+10")) {

				// From 65 this gives 75.
				pvph = pvph + 10;
				pvpheigth = String.valueOf(pvph);

				p.sendMessage("The pvpheigth was set to §b§l" + pvpheigth);

				cfg.set("Ffa.pvpheigth", pvpheigth);

				
				ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
				item.setAmount(1);
				ItemMeta meta = item.getItemMeta();
				meta.removeItemFlags();
				meta.setDisplayName("§4§lPvPHeigth");
				ArrayList<String> lore = new ArrayList<String>();
				lore.clear();
				lore.add("§5current: §9" + pvpheigth);
				meta.setLore(lore);
				item.setItemMeta(meta);
				ConfigEditor.pvpheigthinv.setItem(0, item);
				p.openInventory(ConfigEditor.pvpheigthinv);

				e.setCancelled(true);
				try {
					cfg.save(file);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8-1")) {

				// There is no floor here: 0 goes to -1.
				pvph--;
				pvpheigth = String.valueOf(pvph);

				p.sendMessage("The pvpheigth was set to §b§l" + pvpheigth);

				cfg.set("Ffa.pvpheigth", pvpheigth);

				ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
				item.setAmount(1);
				ItemMeta meta = item.getItemMeta();
				meta.removeItemFlags();
				meta.setDisplayName("§4§lPvPHeigth");
				ArrayList<String> lore = new ArrayList<String>();
				lore.clear();
				lore.add("§5current: §9" + pvpheigth);
				meta.setLore(lore);
				item.setItemMeta(meta);
				ConfigEditor.pvpheigthinv.setItem(0, item);
				p.openInventory(ConfigEditor.pvpheigthinv);

				e.setCancelled(true);
				try {
					cfg.save(file);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8-10")) {

				// From 5 this gives -5.
				pvph = pvph - 10;
				pvpheigth = String.valueOf(pvph);

				p.sendMessage("The pvpheigth was set to §b§l" + pvpheigth);

				cfg.set("Ffa.pvpheigth", pvpheigth);

				ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
				item.setAmount(1);
				ItemMeta meta = item.getItemMeta();
				meta.removeItemFlags();
				meta.setDisplayName("§4§lPvPHeigth");
				ArrayList<String> lore = new ArrayList<String>();
				lore.clear();
				lore.add("§5current: §9" + pvpheigth);
				meta.setLore(lore);
				item.setItemMeta(meta);
				ConfigEditor.pvpheigthinv.setItem(0, item);
				p.openInventory(ConfigEditor.pvpheigthinv);
				e.setCancelled(true);
				try {
					cfg.save(file);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			} else {
				// Any other item in this menu cannot be taken either.
				e.setCancelled(true);
			}
		}

	}
}
