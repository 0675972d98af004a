// Stand-in for MinigamesAPI's ArenasConfig.
package com.comze_instancelabs.minigamesapi.config;

import org.bukkit.plugin.java.JavaPlugin;

public class ArenasConfig extends ConfigFile {
	public ArenasConfig(JavaPlugin plugin) {
		super(plugin, "arenas.yml");
	}
}
