// Stand-in for MinigamesAPI's MessagesConfig.
package com.comze_instancelabs.minigamesapi.config;

import org.bukkit.plugin.java.JavaPlugin;

public class MessagesConfig extends ConfigFile {
	public MessagesConfig(JavaPlugin plugin) {
		super(plugin, "messages.yml");
	}
}
