// Stand-in for the game server, not the real one: it loads plugins/*.jar in the folder it starts
// in, and turns each typed line into a player's action.
package stub;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static World world;
	public static Location spawn;
	public static PluginManager pluginManager;
	public static BukkitScheduler scheduler;
	public static Map<String, PluginCommand> commands;
	public static Set<String> ops;
	private static Map<String, Player> players, online;
	private static List<JavaPlugin> plugins;

	public static void main(String[] args) throws Exception {
		start();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars) {
			load(jar);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			line(line);
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/** A new server: one world, no players, no plugins; plugins/ is made when missing. */
	public static void start() {
		new File("plugins").mkdirs();
		world = new World("world");
		spawn = new Location(world, 0, 64, 0, 0, 0);
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
		commands = new HashMap<>();
		ops = new HashSet<>();
		players = new HashMap<>();
		online = new HashMap<>();
		plugins = new ArrayList<>();
	}

	/** Loads a plugin jar, or a folder of classes, through its plugin.yml, and enables it. */
	@SuppressWarnings({"unchecked", "resource"})
	public static void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, Server.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		if (declared != null) {
			for (String name : declared.keySet()) {
				plugin.commands.put(name, new PluginCommand(name));
				commands.put(name.toLowerCase(), plugin.commands.get(name));
			}
		}
		plugins.add(plugin);
		System.out.println("Enabling " + description.get("name") + " v" + description.get("version"));
		try {
			plugin.onEnable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/** Does what one typed line says; a line that can't be done is said to be wrong. */
	public static void line(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			switch (w[0]) {
			case "join":
				join(w[1]);
				break;
			case "quit":
				Player quitting = player(w[1]);
				PlayerQuitEvent quit = pluginManager.callEvent(new PlayerQuitEvent(quitting, "§e" + w[1] + " left the game"));
				online.remove(w[1]);
				if (!quit.quitMessage.isEmpty()) {
					System.out.println(quit.quitMessage);
				}
				break;
			case "op":
				ops.add(w[1]);
				break;
			case "click":
				click(player(w[1]), Integer.parseInt(w[2]));
				break;
			case "move":
				Player p = player(w[1]);
				double y = Double.parseDouble(w[3]);
				p.fallDistance += Math.max(0, p.location.getY() - y);
				p.location = new Location(world, Double.parseDouble(w[2]), y, Double.parseDouble(w[4]), p.location.getYaw(), p.location.getPitch());
				pluginManager.callEvent(new PlayerMoveEvent(p));
				break;
			case "attack":
				attack(player(w[1]), player(w[2]));
				break;
			case "drop":
				Player dropping = player(w[1]);
				// Only slot 0 is ever dropped, whatever the player holds, unlike a real server,
				// which drops the item in the player's hand.
				ItemStack item = dropping.inventory.getItem(0);
				if (item != null && !pluginManager.callEvent(new PlayerDropItemEvent(dropping)).cancelled) {
					dropping.inventory.setItem(0, null);
					dropping.show("drops " + item);
				}
				break;
			case "tick":
				for (int i = Integer.parseInt(w[1]); i > 0; i--) {
					scheduler.tick();
					for (Player ticking : online.values()) {
						ticking.noDamageTicks = Math.max(0, ticking.noDamageTicks - 1);
					}
				}
				break;
			case "status":
				status(players.get(w[1]));
				break;
			default:
				if (w.length < 2 || !w[1].startsWith("/")) {
					throw new IllegalArgumentException("unknown line");
				}
				player(w[0]).performCommand(line.trim().substring(w[0].length()).trim().substring(1));
			}
		} catch (RuntimeException e) {
			System.out.println("cannot do \"" + line + "\": " + e);
			e.printStackTrace();
		}
	}

	private static Player player(String name) {
		Player p = online.get(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	/** A player who joins again is the same player, with the inventory that was saved at quit. */
	private static void join(String name) {
		Player p = players.computeIfAbsent(name, n -> new Player(n, spawn.clone()));
		online.put(name, p);
		PlayerJoinEvent join = pluginManager.callEvent(new PlayerJoinEvent(p, "§e" + name + " joined the game"));
		if (!join.joinMessage.isEmpty()) {
			System.out.println(join.joinMessage);
		}
	}

	private static void click(Player p, int slot) {
		Inventory inv = p.open;
		if (inv == null) {
			throw new IllegalStateException(p.getName() + " has no inventory open");
		}
		InventoryClickEvent click = new InventoryClickEvent(p, slot < 0 ? null : inv, slot);
		ItemStack item = click.getCurrentItem();
		if (!pluginManager.callEvent(click).cancelled && item != null) {
			inv.setItem(slot, null);
			p.show("takes " + item);
		}
	}

	/** A hit does nothing while the victim's no-damage ticks are above 10. */
	private static void attack(Player attacker, Player victim) {
		if (victim.noDamageTicks > 10) {
			System.out.println(attacker.getName() + " hits " + victim.getName() + ": no damage, " + victim.noDamageTicks + " no-damage ticks");
			return;
		}
		// Every hit starts at 1 damage whatever the attacker holds, unlike a real server, where
		// the weapon and effects set the damage.
		EntityDamageEvent e = pluginManager.callEvent(new EntityDamageEvent(victim, 1));
		System.out.println(attacker.getName() + " hits " + victim.getName() + ": damage " + e.damage);
		victim.killer = attacker;
		victim.noDamageTicks = 20;
		victim.setHealth(victim.health - e.damage);
	}

	private static void status(Player p) {
		p.show("status: at " + p.location + ", health " + p.health + " of " + p.maxHealth + ", game mode " + p.gameMode
				+ ", level " + p.level + ", exp " + p.exp + ", saturation " + p.saturation + ", no-damage ticks "
				+ p.noDamageTicks + ", fall distance " + p.fallDistance);
		for (int slot = 0; slot < p.inventory.getSize(); slot++) {
			if (p.inventory.getItem(slot) != null) {
				p.show("  item " + slot + ": " + p.inventory.getItem(slot));
			}
		}
	}
}
