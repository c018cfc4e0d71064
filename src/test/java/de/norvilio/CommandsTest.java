package de.norvilio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

	@Test
	void setSpawnStoresTheSpawnAndSpawnGoesBack() throws Exception {
		String out = run("op A", "join A", "move A 3 65 4", "A /setspawn", "move A 5 70 5", "A /spawn", "join B", "B /setspawn");
		assertEquals("world", config().getString("Spawn.World"));
		assertEquals(4.0, config().getDouble("Spawn.Z"));
		has(out, "A message: §bThe Spawn was set", "A teleport: world 3.0 65.0 4.0", "B message: §cNo Permissions");
	}
}
