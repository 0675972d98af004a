// Stand-in for MinigamesAPI's MinigamesAPI.
package com.comze_instancelabs.minigamesapi;

import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import com.comze_instancelabs.minigamesapi.config.ArenasConfig;
import com.comze_instancelabs.minigamesapi.config.ClassesConfig;
import com.comze_instancelabs.minigamesapi.config.DefaultConfig;
import com.comze_instancelabs.minigamesapi.config.MessagesConfig;
import com.comze_instancelabs.minigamesapi.config.StatsConfig;

public class MinigamesAPI {
	public static HashMap<JavaPlugin, PluginInstance> pinstances = new HashMap<JavaPlugin, PluginInstance>();
	public static boolean debug = false;
	private static MinigamesAPI api;

	public static MinigamesAPI getAPI() {
		if (api == null) {
			api = new MinigamesAPI();
		}
		return api;
	}

	public static MinigamesAPI setupAPI(JavaPlugin plugin, String minigame, Class<?> arenaclass,
			ArenasConfig arenasconfig, MessagesConfig messagesconfig, ClassesConfig classesconfig,
			StatsConfig statsconfig, DefaultConfig defaultconfig, boolean customlistener) {
		PluginInstance pli = new PluginInstance(arenaclass, arenasconfig, messagesconfig, statsconfig);
		pinstances.put(plugin, pli);
		Bukkit.getPluginManager().registerEvents(pli.getArenaListener(), plugin);
		return getAPI();
	}

	public Logger getLogger() {
		return Logger.getLogger("MinigamesAPI");
	}
}
