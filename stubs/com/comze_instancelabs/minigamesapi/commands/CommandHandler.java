// Stand-in for MinigamesAPI's CommandHandler.
package com.comze_instancelabs.minigamesapi.commands;

import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import com.comze_instancelabs.minigamesapi.Arena;
import com.comze_instancelabs.minigamesapi.MinigamesAPI;
import com.comze_instancelabs.minigamesapi.PluginInstance;
import com.comze_instancelabs.minigamesapi.util.Util;
import com.comze_instancelabs.minigamesapi.util.Validator;

public class CommandHandler {
	/**
	 * Knows only setmainlobby, setlobby, setspawn, savearena, join and leave; MinigamesAPI's own
	 * handler takes many more actions.
	 */
	public boolean handleArgs(JavaPlugin plugin, String minigame, String cmd, CommandSender sender, String[] args) {
		PluginInstance pli = MinigamesAPI.pinstances.get(plugin);
		Player p = (Player) sender;
		String action = args.length == 0 ? "" : args[0].toLowerCase();
		if (action.equals("setmainlobby")) {
			Util.saveComponent(plugin, "mainlobby", p.getLocation());
			p.sendMessage("Saved the main lobby.");
		} else if (action.equals("leave")) {
			Arena arena = pli.global_players.get(p.getName());
			if (arena == null) {
				p.sendMessage("You are not in an arena.");
			} else {
				arena.leavePlayer(p.getName());
			}
		} else if (args.length < 2 || !Arrays.asList("setlobby", "setspawn", "savearena", "join").contains(action)) {
			p.sendMessage(minigame + " " + cmd + " setmainlobby | setlobby <arena> | setspawn <arena> | savearena <arena> | join <arena> | leave");
		} else if (action.equals("setlobby")) {
			Util.saveComponent(plugin, "arenas." + args[1] + ".lobby", p.getLocation());
			p.sendMessage("Saved the lobby of " + args[1] + ".");
		} else if (action.equals("setspawn")) {
			ConfigurationSection spawns = pli.getArenasConfig().getConfig().getConfigurationSection("arenas." + args[1] + ".spawns");
			int number = spawns == null ? 1 : spawns.getKeys(false).size() + 1;
			Util.saveComponent(plugin, "arenas." + args[1] + ".spawns.spawn" + number, p.getLocation());
			p.sendMessage("Saved spawn " + number + " of " + args[1] + ".");
		} else if (action.equals("savearena")) {
			saveArena(plugin, pli, p, args[1]);
		} else if (pli.getArenaByName(args[1]) == null) {
			p.sendMessage("Arena " + args[1] + " not found.");
		} else {
			pli.getArenaByName(args[1]).joinPlayerLobby(p.getName());
		}
		return true;
	}

	private static void saveArena(JavaPlugin plugin, PluginInstance pli, Player p, String name) {
		if (!Validator.isArenaValid(plugin, name, pli.getArenasConfig().getConfig())) {
			p.sendMessage("Arena " + name + " needs a lobby and a spawn first.");
			return;
		}
		try {
			Arena arena = (Arena) pli.arenaclass.getConstructors()[0].newInstance(plugin, name);
			arena.init(Util.getSignLocationFromArena(plugin, name), Util.getAllSpawns(plugin, name), Util.getMainLobby(plugin),
					Util.getComponentForArena(plugin, name, "lobby"), pli.arenaSetup.getPlayerCount(plugin, name, true),
					pli.arenaSetup.getPlayerCount(plugin, name, false), pli.arenaSetup.getArenaVIP(plugin, name));
			pli.arenas.remove(pli.getArenaByName(name));
			pli.arenas.add(arena);
			p.sendMessage("Saved arena " + name + ".");
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
