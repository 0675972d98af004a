// Stand-in for MinigamesAPI's DefaultConfig.
package com.comze_instancelabs.minigamesapi.config;

import org.bukkit.plugin.java.JavaPlugin;

public class DefaultConfig {
	public DefaultConfig(JavaPlugin plugin, boolean custom) {
	}
}
