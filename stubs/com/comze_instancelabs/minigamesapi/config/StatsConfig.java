// Stand-in for MinigamesAPI's StatsConfig.
package com.comze_instancelabs.minigamesapi.config;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class StatsConfig extends ConfigFile {
	public StatsConfig(JavaPlugin plugin, boolean custom) {
		super(plugin, "stats.yml");
	}

	public void add(Player player, String key) {
		String path = "players." + player.getUniqueId() + ".";
		getConfig().set(path + "playername", player.getName());
		getConfig().set(path + key, getConfig().getInt(path + key) + 1);
		saveConfig();
	}
}
