// Stand-in for the Minecraft server, not Bukkit: it loads the plug-in named by plugin.yml, runs its commands,
// changes the weather of its worlds and stops it. Its main reads a session from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File pluginsFolder;
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final List<PluginCommand> commands = new ArrayList<>();
	private PluginDescriptionFile description;
	private JavaPlugin plugin;

	public Server(File pluginsFolder, String... worldNames) {
		this.pluginsFolder = pluginsFolder;
		for (String name : worldNames) {
			worlds.put(name, new World(this, name));
		}
		// Each new server replaces the one Bukkit returns, unlike Bukkit, whose server can be set
		// only once.
		Bukkit.server = this;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public File getPluginsFolder() {
		return pluginsFolder;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** The plugin.yml of the plug-in that the server loads. */
	public PluginDescriptionFile getPluginDescription() {
		return description;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.stream().filter(command -> command.isNamed(name)).findFirst().orElse(null);
	}

	/** Loads the plug-in that plugin.yml names, with its commands, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() throws ReflectiveOperationException {
		description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		description.getCommands().forEach((name, values) -> commands.add(new PluginCommand(name,
				values == null ? List.of() : (List<String>) values.getOrDefault("aliases", List.of()))));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	/** Runs a typed command line, without its slash, as sent by the sender. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void stop() {
		plugin.onDisable();
	}

	/**
	 * Starts a server with the worlds named by the arguments, on plugins/, and reads lines: "/..." is a command
	 * typed by the one player, an operator; "weather <world> <clear|rain>", "op", "deop" and "stop" are for the
	 * console, and any other line is a command typed at the console.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), args.length > 0 ? args : new String[] {"world", "world_nether", "world_the_end"});
		server.loadPlugin();
		Player player = new Player();
		player.setOp(true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] words = line.split(" ");
			if (line.startsWith("/")) {
				server.dispatchCommand(player, line.substring(1));
			} else if (words[0].equals("weather") && words.length == 3) {
				World world = server.getWorld(words[1]);
				if (world == null) {
					System.out.println("No world " + words[1]);
				} else {
					world.setStorm(words[2].equals("rain"));
					System.out.println(world.getName() + ": " + (world.hasStorm() ? "rain" : "clear"));
				}
			} else if (line.equals("op") || line.equals("deop")) {
				player.setOp(line.equals("op"));
			} else {
				server.dispatchCommand(server.getConsoleSender(), line);
			}
		}
		server.stop();
	}
}
