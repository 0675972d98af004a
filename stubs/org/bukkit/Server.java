// Stand-in for the Spigot 1.8.8 server.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this class has one world named world and holds players added by
 * join.
 */
public class Server {
	private final File root;
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;
	private Map<String, Object> commands;
	// Where the console prints what players receive and what changes; null prints nothing.
	public PrintStream out;

	public Server(File root) {
		this.root = root;
		Bukkit.setServer(this);
	}

	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		commands = (Map<String, Object>) description.get("commands");
		plugin.enable(new File(root, "plugins/" + description.get("name")));
		return plugin;
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		String label = words[0].toLowerCase();
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		if (commands.containsKey(label)) {
			plugin.onCommand(sender, new Command(label), label, args);
		} else {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		}
	}

	public Player join(String name) {
		if (!players.containsKey(name)) {
			players.put(name, new CraftPlayer(name, new Location(world, 0, 64, 0)));
		}
		return players.get(name);
	}

	public void quit(Player player) {
		players.remove(player.getName());
	}

	public void print(String line) {
		if (out != null) {
			out.println(line.replaceAll("\u00a7.", ""));
		}
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	/**
	 * Only world exists; any other name gives null.
	 */
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * A fixed version, not that of a running server.
	 */
	public String getBukkitVersion() {
		return "1.8.8-R0.1-SNAPSHOT";
	}
}
