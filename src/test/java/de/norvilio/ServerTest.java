/*
 * Base class for the plug-in tests. Before each test it deletes the plugins folder, routes
 * System.out and System.err into one buffer, starts stub.Server and loads the compiled plug-in.
 * run() then feeds lines and returns what they printed, while config() and set() read and write
 * plugins/FFA/config.yml directly.
 */
package de.norvilio;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;

import stub.Server;

/** Runs the plug-in in the stand-in server, in an empty server folder, through typed lines. */
abstract class ServerTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	String enabling;

	@BeforeEach
	void start() throws Exception {
		if (new File("plugins").exists()) {
			try (Stream<Path> files = Files.walk(Paths.get("plugins"))) {
				// Reverse order deletes files before the folders that hold them, because
				// File.delete fails on a non-empty directory.
				files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
		}
		PrintStream print = new PrintStream(out, true, "UTF-8");
		System.setOut(print);
		System.setErr(print);
		Server.start();
		Server.load(new File("../classes"));
		// Keeps what enabling printed, for the fresh-install test.
		enabling = run();
	}

	/** What the server prints for these lines. */
	String run(String... lines) throws Exception {
		// Cleared first, so each call returns only the output of its own lines.
		out.reset();
		for (String line : lines) {
			Server.line(line);
		}
		return out.toString("UTF-8");
	}

	YamlConfiguration config() {
		return YamlConfiguration.loadConfiguration(new File("plugins/FFA/config.yml"));
	}

	void set(String path, Object value) throws Exception {
		// Loading first keeps every other key when the file is saved back.
		YamlConfiguration cfg = config();
		cfg.set(path, value);
		cfg.save(new File("plugins/FFA/config.yml"));
	}

	static void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), "no \"" + part + "\" in:\n" + out);
		}
	}

	static void hasNot(String out, String... parts) {
		for (String part : parts) {
			assertFalse(out.contains(part), "\"" + part + "\" in:\n" + out);
		}
	}
}
