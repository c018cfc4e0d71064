package de.norvilio;

import org.junit.jupiter.api.Test;

class ListenersTest extends ServerTest {

	@Test
	void firstJoinAndRespawnBeforeASpawnIsSet() throws Exception {
		String out = run("join A", "move A 0 -1 0", "tick 2");
		has(out, "A title: §bWelcome / to FFA", "A game mode: ADVENTURE", "A effect: HAPPY_VILLAGER", "A respawns",
				"A teleport: world 0.0 64.0 0.0");
		hasNot(out, "Exception");
	}
}
