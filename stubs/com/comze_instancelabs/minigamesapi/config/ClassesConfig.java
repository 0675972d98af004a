// Stand-in for MinigamesAPI's ClassesConfig.
package com.comze_instancelabs.minigamesapi.config;

import org.bukkit.plugin.java.JavaPlugin;

public class ClassesConfig extends ConfigFile {
	public ClassesConfig(JavaPlugin plugin, boolean custom) {
		super(plugin, "classes.yml");
	}
}
