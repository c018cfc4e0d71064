/*
 * Drives the plug-in's commands and its /config menu through typed server lines, then checks both
 * the printed output and the saved config file. Each test starts from an empty plugins folder, so
 * "op", "join", "move" and "click" lines build up the players and state that the test needs.
 * Values written with set() beforehand act as a hand-edited config file that the plug-in must pick
 * up.
 */
package de.norvilio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

	@Test
	void setSpawnStoresTheSpawnAndSpawnGoesBack() throws Exception {
		// B joins without op, so B's /setspawn is refused and Spawn.Z stays at A's 4. The second
		// move, to 5 70 5, is what makes /spawn's teleport back to 3 65 4 visible.
		String out = run("op A", "join A", "move A 3 65 4", "A /setspawn", "move A 5 70 5", "A /spawn", "join B", "B /setspawn");
		assertEquals("world", config().getString("Spawn.World"));
		assertEquals(4.0, config().getDouble("Spawn.Z"));
		has(out, "A message: §bThe Spawn was set", "A teleport: world 3.0 65.0 4.0", "B message: §cNo Permissions");
	}

	@Test
	void setPvpHightStoresTheBlockYThatProtectionAndTheMenuRead() throws Exception {
		// Y 70.5 is stored as its block Y, 70. Above it, at 75, A gets 1000000000 no-damage ticks;
		// below it, at 65, A gets only 12. The PvPHeigth editor then shows 70 as current.
		String out = run("op A", "join A", "move A 0 70.5 0", "A /setpvphight");
		has(out, "A message: §bThe PvpHeigth was set to §b§l70");
		assertEquals("70", config().getString("Ffa.pvpheigth"));
		has(run("move A 0 75 0", "status A"), "no-damage ticks 1000000000");
		has(run("move A 0 65 0", "status A"), "no-damage ticks 12");
		has(run("A /config", "click A 1"), "current: §970");
	}

	@Test
	void editorsReadTheFileOnEveryClick() throws Exception {
		// The spawn, the deadline and the DropItems toggle (slot 2) are each written by a
		// different handler. The later edits, deadline 20 to 21 and the unset pvp height to 1,
		// must keep all of them in the file.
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
		// Enabling with no plugins folder is expected to create both kit folders without throwing.
		assertTrue(new File("plugins/KitFFA").isDirectory() && new File("plugins/KitFFAs").isDirectory());
		run("op A", "join A", "A /config", "click A 0");
		// With no deadline stored, +1 gives 1, so a missing value counts as 0.
		has(run("click A 2"), "The deadline was set to §b§l1");
		has(run("click A 8", "click A 1", "click A 2"), "The pvpheigth was set to §b§l1");
		has(run("move A 0 70 0", "status A"), "no-damage ticks 1000000000");
		// An unregistered command would print "Unknown command", so all four must be registered.
		hasNot(run("A /setspawn", "A /spawn", "A /deadline", "A /setpvphight"), "Unknown command");
	}

	@Test
	void configOpensTheMenuForThePermittedOnly() throws Exception {
		set("Ffa.itemdrop", true);
		// Expected layout: the DropItems lore follows Ffa.itemdrop (set to true above), while
		// NoHitDelay shows False because it is unset.
		has(run("op A", "join A", "A /config"), "A opens: §2§lConfig (27 slots)", "slot 0: BARRIER x1 name §4§lDeadline",
				"slot 1: DIAMOND_SWORD x1 name §4§lPvPHeigth", "slot 2: EYE_OF_ENDER x1 name §4§lDropItems enchants {} lore [§a§lTrue]",
				"slot 3: WATCH x1 name §4§lNoHitDelay enchants {} lore [§c§lFalse]", "slot 26: SLIME_BALL x1 name §c§lclose");
		// B is not op, so no menu may open.
		hasNot(run("join B", "B /config"), "B opens");
	}

	@Test
	void configMenuTogglesClosesAndKeepsItsPanes() throws Exception {
		run("op A", "join A", "A /config");
		// Each click flips the stored boolean and redraws the item's lore in the open menu.
		has(run("click A 2"), "DropItems was set to §7§ltrue", "lore [§a§lTrue]");
		has(run("click A 3"), "NoHitDelay was set to §7§ltrue", "NoHitDelay enchants {} lore [§a§lTrue]");
		assertTrue(config().getBoolean("Ffa.itemdrop") && config().getBoolean("Ffa.nohitdelay"));
		has(run("click A 2"), "DropItems was set to §7§lfalse", "DropItems enchants {} lore [§c§lFalse]");
		assertFalse(config().getBoolean("Ffa.itemdrop"));
		// Slot 10 holds no option, so clicking it must produce no "takes" line.
		hasNot(run("click A 10"), "takes");
		has(run("click A 26"), "A closes the inventory");
		// Slot -999 is a click outside the window; while B has a menu open too, none of these
		// clicks may throw.
		hasNot(run("A /config", "op B", "join B", "B /config", "click A 10", "click A -999"), "Exception");
	}

	@Test
	void deadlineMenuChangesTheDeadline() throws Exception {
		set("Ffa.deadline", "20");
		editorChanges("Ffa.deadline", 0, "Deadline");
	}

	@Test
	void pvpHeightMenuChangesThePvpHeight() throws Exception {
		set("Ffa.pvpheigth", "20");
		editorChanges("Ffa.pvpheigth", 1, "PvPHeigth");
	}

	/**
	 * The editor that slot opens in /config: +1, +10, -1 and -10 change the value from 20, back opens /config; clicks
	 * outside or on the slots that another player's opening empties do nothing.
	 */
	private void editorChanges(String path, int slot, String title) throws Exception {
		// Worked sequence from 20: slot 2 (+1) gives 21, slot 3 (+10) gives 31, slot 6 (-1) gives
		// 30, slot 5 (-10) gives 20 again.
		has(run("op A", "join A", "A /config", "click A " + slot), "opens: §2§l" + title, "current: §920");
		has(run("click A 2"), "set to §b§l21", "current: §921");
		has(run("click A 3"), "set to §b§l31", "current: §931");
		has(run("click A 6"), "set to §b§l30", "current: §930");
		has(run("click A 5"), "set to §b§l20", "current: §920");
		assertEquals("20", config().getString(path));
		// Slots 0 and 4 carry no button.
		hasNot(run("click A 0", "click A 4"), "takes");
		has(run("click A 8"), "A opens: §2§lConfig");
		hasNot(run("click A " + slot, "op B", "join B", "B /config", "click B " + slot, "click A 2", "click A -999"), "Exception");
	}

	@Test
	void deadlineStoresAndTellsTheDeadline() throws Exception {
		has(run("op A", "join A", "A /deadline 15"), "A message: §aThe Deadline was set to §3§l15");
		assertEquals("15", config().getString("Ffa.deadline"));
		has(run("A /deadline"), "A message: §aThe Deadline is §3§l15");
		// The refused change must leave the stored 15 untouched.
		has(run("join B", "B /deadline 3"), "B message: §4You don't have Permissions to se this command");
		assertEquals("15", config().getString("Ffa.deadline"));
	}
}
