package elrotro.plugin.noweatherperworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NoWeatherPerWorldTest {
	/**
	 * These are the exact YAML texts expected in config.yml, so comparing whole strings checks
	 * both the world list and its block layout.
	 */
	static final String EMPTY = "world:\n  worlds: []\n";
	static final String WORLD = "world:\n  worlds:\n  - world\n";

	@TempDir
	File plugins;
	Server server;
	Path config;
	List<String> seen = new ArrayList<>();
	/**
	 * Overriding sendMessage collects each reply in seen instead of printing it to standard
	 * output.
	 */
	Player jugador = new Player() {
		@Override
		public void sendMessage(String message) {
			seen.add(message);
		}
	};

	@BeforeEach
	void start() throws Exception {
		// The Server constructor sets Bukkit.server, so it must run before loadPlugin, because
		// JavaPlugin's field initializers read Bukkit.getServer(); world_the_end is left out so
		// that it stays unknown.
		server = new Server(plugins, "world", "world_nether");
		server.loadPlugin();
		config = plugins.toPath().resolve("NoWeatherPerWorld/config.yml");
		jugador.setOp(true);
	}

	String type(String line) {
		// Clearing first keeps earlier replies out, and the newline join lets endsWith check the
		// last lines, e.g. "List of Worlds:" then "- world" gives "List of Worlds:\n- world".
		seen.clear();
		server.dispatchCommand(jugador, line);
		return String.join("\n", seen);
	}

	@Test
	void enablingWritesTheConfig() throws IOException {
		assertEquals(EMPTY, Files.readString(config));
	}

	@Test
	void helpShowsTheVersion() {
		for (String line : List.of("nwpw", "NoWeatherPerWorld help", "nwpwhelp")) {
			assertTrue(type(line).contains("You are running the version: \u00a7a1.0"), line);
		}
	}

	@Test
	void addListAndRemoveAWorld() throws IOException {
		assertTrue(type("nwpw addworld world").contains("added the world"));
		assertEquals(WORLD, Files.readString(config));
		assertTrue(type("NWPW list").endsWith("List of Worlds:\n- world"));
		assertTrue(type("nwpw removeworld world").contains("deleted the world"));
		assertEquals(EMPTY, Files.readString(config));
	}

	@Test
	void reloadReadsAnEditedConfig() throws IOException {
		Files.writeString(config, WORLD);
		assertTrue(type("nwpw reload").contains("reloaded"));
		assertTrue(type("nwpw list").endsWith("- world"));
	}

	@Test
	void rainIsCancelledOnlyInAListedWorld() {
		World world = server.getWorld("world");
		// setStorm fires a WeatherChangeEvent and only changes the weather if no listener cancels
		// it. Before the world is listed, rain starts; after it is listed, clearing still goes
		// through, but new rain is cancelled, so hasStorm stays false.
		world.setStorm(true);
		assertTrue(world.hasStorm());
		type("nwpw addworld world");
		world.setStorm(false);
		assertFalse(world.hasStorm());
		world.setStorm(true);
		assertFalse(world.hasStorm());
	}

	@Test
	void wrongUsageChangesNothing() throws IOException {
		// A world is listed first so that the duplicate case has something to hit, and the final
		// config must still equal WORLD.
		type("nwpw addworld world");
		assertTrue(type("nwpw addworld").contains("Incorrect usage"));
		assertTrue(type("nwpw addworld world_the_end").contains("The world selected doesnt exist!"));
		assertTrue(type("nwpw addworld world").contains("already in the list"));
		assertTrue(type("nwpw removeworld").contains("Incorrect usage"));
		assertTrue(type("nwpw removeworld world_nether").contains("doesnt exist in the config"));
		assertTrue(type("nwpw rain").contains("This argument doesnt exist"));
		assertEquals(WORLD, Files.readString(config));
	}

	@Test
	void theConsoleIsRefused() throws IOException {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The console's sendMessage prints to System.out, so that stream is captured here and
		// restored in finally for later tests; the count expects one refusal line per command.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			server.dispatchCommand(server.getConsoleSender(), "nwpw addworld world");
			server.dispatchCommand(server.getConsoleSender(), "nwpwhelp");
		} finally {
			System.setOut(out);
		}
		assertEquals(2, printed.toString(StandardCharsets.UTF_8).lines().filter(line -> line.contains("disabled on")).count());
		assertEquals(EMPTY, Files.readString(config));
	}

	@Test
	void aPlayerWithoutThePermissionChangesNothing() throws IOException {
		type("nwpw addworld world");
		// Without operator status every hasPermission call is false, so list is expected to send
		// no reply at all.
		jugador.setOp(false);
		assertEquals("", type("nwpw list"));
		type("nwpw addworld world_nether");
		type("nwpw removeworld world");
		assertEquals(WORLD, Files.readString(config));
	}
}
