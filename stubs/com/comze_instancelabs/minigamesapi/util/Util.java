// Stand-in for MinigamesAPI's Util.
package com.comze_instancelabs.minigamesapi.util;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import com.comze_instancelabs.minigamesapi.MinigamesAPI;
import com.comze_instancelabs.minigamesapi.config.ArenasConfig;

public class Util {
	private static ArenasConfig arenas(JavaPlugin plugin) {
		return MinigamesAPI.pinstances.get(plugin).getArenasConfig();
	}

	public static void saveComponent(JavaPlugin plugin, String path, Location location) {
		FileConfiguration config = arenas(plugin).getConfig();
		config.set(path + ".world", location.getWorld().getName());
		config.set(path + ".x", location.getX());
		config.set(path + ".y", location.getY());
		config.set(path + ".z", location.getZ());
		arenas(plugin).saveConfig();
	}

	private static Location getComponent(JavaPlugin plugin, String path) {
		FileConfiguration config = arenas(plugin).getConfig();
		return config.isSet(path) ? new Location(Bukkit.getWorld(config.getString(path + ".world")),
				config.getDouble(path + ".x"), config.getDouble(path + ".y"), config.getDouble(path + ".z")) : null;
	}

	public static Location getMainLobby(JavaPlugin plugin) {
		return getComponent(plugin, "mainlobby");
	}

	public static Location getComponentForArena(JavaPlugin plugin, String arena, String component) {
		return getComponent(plugin, "arenas." + arena + "." + component);
	}

	public static Location getSignLocationFromArena(JavaPlugin plugin, String arena) {
		return getComponentForArena(plugin, arena, "sign");
	}

	public static ArrayList<Location> getAllSpawns(JavaPlugin plugin, String arena) {
		ArrayList<Location> spawns = new ArrayList<Location>();
		ConfigurationSection section = arenas(plugin).getConfig().getConfigurationSection("arenas." + arena + ".spawns");
		for (String spawn : section == null ? new ArrayList<String>() : section.getKeys(false)) {
			spawns.add(getComponentForArena(plugin, arena, "spawns." + spawn));
		}
		return spawns;
	}
}
