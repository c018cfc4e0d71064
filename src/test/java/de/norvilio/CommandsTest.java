package de.norvilio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

	@Test
	void setSpawnStoresTheSpawnAndSpawnGoesBack() throws Exception {
		String out = run("op A", "join A", "move A 3 65 4", "A /setspawn", "move A 5 70 5", "A /spawn", "join B", "B /setspawn");
		assertEquals("world", config().getString("Spawn.World"));
		assertEquals(4.0, config().getDouble("Spawn.Z"));
		has(out, "A message: §bThe Spawn was set", "A teleport: world 3.0 65.0 4.0", "B message: §cNo Permissions");
	}

	@Test
	void setPvpHightStoresTheBlockYThatProtectionAndTheMenuRead() throws Exception {
		String out = run("op A", "join A", "move A 0 70.5 0", "A /setpvphight");
		has(out, "A message: §bThe PvpHeigth was set to §b§l70");
		assertEquals("70", config().getString("Ffa.pvpheigth"));
		has(run("move A 0 75 0", "status A"), "no-damage ticks 1000000000");
		has(run("move A 0 65 0", "status A"), "no-damage ticks 12");
		has(run("A /config", "click A 1"), "current: §970");
	}

	@Test
	void editorsReadTheFileOnEveryClick() throws Exception {
		run("op A", "join A", "A /setspawn", "A /deadline 20", "A /config", "click A 2");
		has(run("click A 0", "click A 2"), "The deadline was set to §b§l21");
		has(run("click A 8", "click A 1", "click A 2"), "The pvpheigth was set to §b§l1");
		assertEquals("world", config().getString("Spawn.World"));
		assertEquals("21", config().getString("Ffa.deadline"));
		assertTrue(config().getBoolean("Ffa.itemdrop"));
	}

	@Test
	void enablesOnAFreshInstall() throws Exception {
		hasNot(enabling, "Exception");
		run("op A", "join A", "A /config", "click A 0");
		has(run("click A 2"), "The deadline was set to §b§l1");
		has(run("click A 8", "click A 1", "click A 2"), "The pvpheigth was set to §b§l1");
		has(run("move A 0 70 0", "status A"), "no-damage ticks 1000000000");
	}
}
