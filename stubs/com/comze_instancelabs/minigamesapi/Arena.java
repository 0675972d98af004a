// Stand-in for MinigamesAPI's Arena.
package com.comze_instancelabs.minigamesapi;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class Arena {
	private final JavaPlugin plugin;
	private final String name;
	private final SmartReset smartReset = new SmartReset(this);
	// Who stood in the arena when it stopped stays listed, for the arena's own clean-up, until the next join.
	private final ArrayList<String> players = new ArrayList<String>();
	private ArenaState state = ArenaState.JOIN;
	private ArrayList<Location> spawns;
	private Location mainlobby, waitinglobby;
	private int max, min;

	/**
	 * This stub ignores the ArenaType argument, while MinigamesAPI's Arena keeps it as the arena's
	 * type.
	 */
	public Arena(JavaPlugin plugin, String name, ArenaType type) {
		this.plugin = plugin;
		this.name = name;
	}

	public void init(Location signloc, ArrayList<Location> spawns, Location mainlobby, Location waitinglobby,
			int max_players, int min_players, boolean viparena) {
		this.spawns = spawns;
		this.mainlobby = mainlobby;
		this.waitinglobby = waitinglobby;
		this.max = max_players;
		this.min = min_players;
	}

	public String getName() {
		return name;
	}

	JavaPlugin getPlugin() {
		return plugin;
	}

	public ArenaState getArenaState() {
		return state;
	}

	public ArrayList<String> getAllPlayers() {
		return new ArrayList<String>(players);
	}

	public SmartReset getSmartReset() {
		return smartReset;
	}

	private PluginInstance pli() {
		return MinigamesAPI.pinstances.get(plugin);
	}

	String message(String key, String player, int count) {
		return ChatColor.translateAlternateColorCodes('&', pli().getMessagesConfig().getConfig()
				.getString("messages." + key, "").replace("<player>", player)
				.replace("<count>", String.valueOf(count)).replace("<maxcount>", String.valueOf(max)));
	}

	private void tell(String key, String player, int count) {
		for (String name : players) {
			Bukkit.getPlayer(name).sendMessage(message(key, player, count));
		}
	}

	public void joinPlayerLobby(String playername) {
		players.removeIf(name -> pli().global_players.get(name) != this);
		players.add(playername);
		pli().global_players.put(playername, this);
		Player p = Bukkit.getPlayer(playername);
		p.teleport(waitinglobby);
		p.sendMessage(message("you_joined_arena", playername, players.size()));
		tell("broadcast_player_joined", playername, players.size());
		if (state == ArenaState.JOIN && players.size() >= min) {
			state = ArenaState.STARTING;
			countdown("config.lobby_countdown", () -> start(true));
		}
	}

	// Counts the seconds set at that path down with starting_in, then runs then.
	private void countdown(String seconds, Runnable then) {
		int[] left = { plugin.getConfig().getInt(seconds) };
		BukkitTask[] task = new BukkitTask[1];
		task[0] = Bukkit.getScheduler().runTaskTimer(plugin, () -> {
			if (left[0] < 1) {
				task[0].cancel();
				then.run();
			} else {
				tell("starting_in", "", left[0]--);
			}
		}, 0, 20);
	}

	public void start(boolean tp) {
		for (int i = 0; tp && i < players.size(); i++) {
			Bukkit.getPlayer(players.get(i)).teleport(spawns.get(i % spawns.size()));
		}
		countdown("config.ingame_countdown", () -> {
			state = ArenaState.INGAME;
			started();
		});
	}

	public void started() {
	}

	public void stop() {
		for (String name : players) {
			pli().global_players.remove(name);
			Bukkit.getPlayer(name).teleport(mainlobby);
		}
		smartReset.reset();
		state = ArenaState.JOIN;
	}

	// The last player left in a running game wins, and the arena stops.
	public void leavePlayer(String playername) {
		players.remove(playername);
		pli().global_players.remove(playername);
		Bukkit.getPlayer(playername).teleport(mainlobby);
		if (state == ArenaState.INGAME && players.size() == 1) {
			Player winner = Bukkit.getPlayer(players.get(0));
			winner.sendMessage(message("you_won", winner.getName(), 1));
			pli().getStatsConfig().add(winner, "wins");
			pli().getStatsConfig().add(winner, "points");
			stop();
		}
	}

	void lose(Player p) {
		p.sendMessage(message("you_lost", p.getName(), 0));
		pli().getStatsConfig().add(p, "loses");
		leavePlayer(p.getName());
	}
}
