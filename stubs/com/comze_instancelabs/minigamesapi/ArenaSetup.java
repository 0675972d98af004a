// Stand-in for MinigamesAPI's ArenaSetup.
package com.comze_instancelabs.minigamesapi;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ArenaSetup {
	// The arena's own count where arenas.yml has one, else config.defaults.default_max_players or min_players.
	public int getPlayerCount(JavaPlugin plugin, String arena, boolean max) {
		String key = max ? "max_players" : "min_players";
		FileConfiguration arenas = MinigamesAPI.pinstances.get(plugin).getArenasConfig().getConfig();
		return arenas.isSet("arenas." + arena + "." + key) ? arenas.getInt("arenas." + arena + "." + key)
				: plugin.getConfig().getInt("config.defaults.default_" + key);
	}

	public boolean getArenaVIP(JavaPlugin plugin, String arena) {
		return MinigamesAPI.pinstances.get(plugin).getArenasConfig().getConfig().getBoolean("arenas." + arena + ".is_vip");
	}
}
