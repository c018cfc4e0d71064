/*
 * Checks the plug-in's join, quit, move, damage, death and respawn listeners through their printed
 * effects. "tick" lines let delayed work such as the respawn run, and set() edits the config
 * between steps.
 */
package de.norvilio;

import org.junit.jupiter.api.Test;

class ListenersTest extends ServerTest {

	@Test
	void firstJoinAndRespawnBeforeASpawnIsSet() throws Exception {
		// Moving below y 0 kills A, and "tick 2" lets the respawn run. With no spawn stored, A
		// lands at the server's default 0 64 0, and nothing may throw.
		String out = run("join A", "move A 0 -1 0", "tick 2");
		has(out, "A title: §bWelcome / to FFA", "A game mode: ADVENTURE", "A effect: HAPPY_VILLAGER", "A respawns",
				"A teleport: world 0.0 64.0 0.0");
		hasNot(out, "Exception");
	}

	@Test
	void deadlineKillsBelowIt() throws Exception {
		// With no deadline stored the kill line is y 0: y 0 lives and -0.1 dies. With the deadline
		// at 10, y 10 lives and 9.9 dies.
		hasNot(run("join A", "move A 0 0 0"), "A dies");
		has(run("move A 0 -0.1 0"), "A dies");
		set("Ffa.deadline", "10");
		// "tick 2" first brings A back from the earlier death.
		hasNot(run("tick 2", "move A 0 10 0"), "A dies");
		has(run("move A 0 9.9 0"), "A dies");
	}

	@Test
	void spawnProtectionSetsNoDamageTicksByHeight() throws Exception {
		// With no pvp height stored, even y 20 counts as protected.
		has(run("join A", "join B", "move A 0 20 0", "status A"), "no-damage ticks 1000000000");
		set("Ffa.pvpheigth", "70");
		has(run("move A 0 75 0", "status A"), "no-damage ticks 1000000000");
		has(run("attack B A"), "B hits A: no damage");
		// Below the height A gets the normal 12 ticks. Once nohitdelay is set, A gets 0, and B's
		// hit lands.
		has(run("move A 0 65 0", "status A"), "no-damage ticks 12");
		set("Ffa.nohitdelay", true);
		has(run("move A 0 65 0", "status A"), "no-damage ticks 0");
		has(run("attack B A"), "B hits A: damage");
	}

	@Test
	void fallDamageResetsFallDistanceAndDamage() throws Exception {
		set("Ffa.pvpheigth", "100");
		set("Ffa.nohitdelay", true);
		// With pvp height 100, A at y 60 is in the fighting zone, yet fall distance is reset and
		// saturation kept at 1.0E9.
		has(run("join A", "join B", "move A 0 60 0", "status A"), "saturation 1.0E9, no-damage ticks 0, fall distance 0.0");
		// B's hit arrives as damage 0.0, so A stays at the full 6.0.
		has(run("attack B A", "status A"), "B hits A: damage 0.0", "health 6.0 of 6.0");
	}

	@Test
	void joinSetsThePlayerUpAndQuitClearsIt() throws Exception {
		run("op A", "join A", "move A 3 65 4", "A /setspawn", "quit A");
		String out = run("join A", "status A");
		has(out, "A teleport: world 3.0 65.0 4.0", "A title: §bWelcome / to FFA", "A game mode: ADVENTURE",
				"health 6.0 of 6.0, game mode ADVENTURE, level 0, exp 0.0",
				"item 0: STICK x1 name §9§lKnockback Stick enchants {KNOCKBACK=1}");
		// The default join message must be suppressed.
		hasNot(out, "joined the game");
		out = run("drop A", "quit A", "status A");
		has(out, "A status: ");
		// Quitting clears the inventory. While Ffa.itemdrop is unset, neither the drop nor the
		// quit message may show.
		hasNot(out, "drops", "left the game", "item 0");
		set("Ffa.itemdrop", true);
		has(run("join A", "drop A"), "A drops STICK");
	}

	@Test
	void deathKeepsTheInventoryAndRespawnsAtTheSpawn() throws Exception {
		// Dying before /setspawn only tells the player that no spawn is set.
		has(run("join A", "move A 0 -1 0"), "A message: [FFA] §cThe spawnpoint was not set");
		set("Ffa.pvpheigth", "100");
		set("Ffa.nohitdelay", true);
		run("tick 2", "op A", "join B", "move A 3 65 4", "A /setspawn", "attack B A");
		String out = run("move A 0 -1 0", "tick 1");
		// Death teleports A to the spawn at once, and the kill broadcast replaces the default
		// death message. The respawn with its effect and sound comes one tick later.
		has(out, "A teleport: world 3.0 65.0 4.0", "broadcast: §b§lA §bwas killed by §b§lB");
		hasNot(out, "died", "respawns", "LAVA_POP");
		has(run("tick 1", "status A"), "A respawns", "A effect: LAVA_POP", "A sound: IRONGOLEM_HIT", "item 0: STICK");
		// B and C die one tick apart, and each gets the hit sound. "tick 20" then shows that no
		// sound repeats.
		has(run("join C", "move B 0 -1 0", "tick 1", "move C 0 -1 0", "tick 3"), "B sound: IRONGOLEM_HIT", "C sound: IRONGOLEM_HIT");
		hasNot(run("tick 20"), "IRONGOLEM_HIT");
	}

	@Test
	void respawnIsAtTheSpawnWithFlames() throws Exception {
		run("op A", "join A", "move A 3 65 4", "A /setspawn", "move A 0 -1 0");
		String out = run("tick 2");
		has(out, "A effect: FLAME", "A sound: IRONGOLEM_THROW");
		// Only output after "A respawns" is searched, so the spawn teleport must happen as part of
		// the respawn itself.
		has(out.substring(out.indexOf("A respawns")), "A teleport: world 3.0 65.0 4.0");
	}
}
