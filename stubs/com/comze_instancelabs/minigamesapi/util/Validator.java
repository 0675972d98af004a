// Stand-in for MinigamesAPI's Validator.
package com.comze_instancelabs.minigamesapi.util;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Validator {
	public static boolean isPlayerOnline(String player) {
		return Bukkit.getPlayer(player) != null;
	}

	public static boolean isArenaValid(JavaPlugin plugin, String arena, FileConfiguration cf) {
		return cf.isSet("arenas." + arena + ".lobby") && cf.isSet("arenas." + arena + ".spawns");
	}
}
