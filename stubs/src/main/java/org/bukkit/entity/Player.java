// Stand-in for the game server's API, not the real one.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import stub.Server;

/** A player; all that the player would see or hear is printed with the player's name. */
public class Player implements CommandSender {
	private final String name;
	public Location location;
	public double health = 20, maxHealth = 20;
	public GameMode gameMode = GameMode.SURVIVAL;
	public int level, noDamageTicks;
	public float exp, saturation = 5, fallDistance;
	public final PlayerInventory inventory = new PlayerInventory();
	public Inventory open;
	public Player killer;
	public boolean dead;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public void show(String what) {
		System.out.println(name + " " + what);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	public Player getKiller() {
		return killer;
	}

	/**
	 * The permission name is ignored and op status alone decides, whereas Bukkit checks the named
	 * permission and its default.
	 */
	public boolean hasPermission(String permission) {
		return Server.ops.contains(name);
	}

	public void sendMessage(String message) {
		show("message: " + message);
	}

	public void sendTitle(String title, String subtitle) {
		show("title: " + title + " / " + subtitle);
	}

	/** A copy: changing it does not move the player. */
	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location to) {
		if (to.getWorld() == null) {
			throw new IllegalArgumentException("location.world");
		}
		location = to.clone();
		show("teleport: " + location);
		return true;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory inv) {
		open = inv;
		show("opens: " + inv.getTitle() + " (" + inv.getSize() + " slots)");
		for (int slot = 0; slot < inv.getSize(); slot++) {
			ItemStack item = inv.getItem(slot);
			if (item != null && !" ".equals(item.getItemMeta().getDisplayName())) {
				show("  slot " + slot + ": " + item);
			}
		}
	}

	public void closeInventory() {
		open = null;
		show("closes the inventory");
	}

	/** Runs a command line without its slash; false when there is no such command. */
	public boolean performCommand(String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand cmd = Server.commands.get(words[0].toLowerCase());
		if (cmd == null) {
			sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		if (!cmd.executor.onCommand(this, cmd, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sendMessage("/" + words[0]);
		}
		return true;
	}

	/** Health 0 kills the player: PlayerDeathEvent, then what it lets go is lost. */
	public void setHealth(double health) {
		if (dead) {
			return;
		}
		// Negative health becomes 0 here and values above the maximum are accepted as given;
		// Bukkit throws IllegalArgumentException for both.
		this.health = Math.max(0, health);
		if (this.health == 0) {
			dead = true;
			show("dies");
			PlayerDeathEvent e = Server.pluginManager.callEvent(new PlayerDeathEvent(this, name + " died"));
			if (!e.keepInventory) {
				inventory.clear();
			}
			if (!e.keepLevel) {
				level = 0;
			}
			if (e.deathMessage != null && !e.deathMessage.isEmpty()) {
				Bukkit.broadcastMessage(e.deathMessage);
			}
		}
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
		health = Math.min(health, maxHealth);
	}

	public void setNoDamageTicks(int ticks) {
		noDamageTicks = ticks;
	}

	public void setFallDistance(float distance) {
		fallDistance = distance;
	}

	public void setSaturation(float value) {
		saturation = value;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		show("game mode: " + mode);
	}

	public void playEffect(Location loc, Effect effect, int data) {
		show("effect: " + effect + " at " + loc);
	}

	public void playSound(Location loc, Sound sound, float volume, float pitch) {
		show("sound: " + sound + " at " + loc);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		/** Brings a dead player back at the respawn location that PlayerRespawnEvent leaves. */
		public void respawn() {
			if (dead) {
				Location spawn = Server.spawn.clone();
				PlayerRespawnEvent e = Server.pluginManager.callEvent(new PlayerRespawnEvent(Player.this, spawn));
				dead = false;
				killer = null;
				health = maxHealth;
				show("respawns");
				teleport(e.respawnLocation);
			}
		}
	}
}
