// Stand-in for MinigamesAPI's PluginInstance.
package com.comze_instancelabs.minigamesapi;

import java.util.ArrayList;
import java.util.HashMap;

import com.comze_instancelabs.minigamesapi.config.ArenasConfig;
import com.comze_instancelabs.minigamesapi.config.MessagesConfig;
import com.comze_instancelabs.minigamesapi.config.StatsConfig;

public class PluginInstance {
	public final HashMap<String, Arena> global_players = new HashMap<String, Arena>();
	public final ArenaSetup arenaSetup = new ArenaSetup();
	public final ArrayList<Arena> arenas = new ArrayList<Arena>();
	public final Class<?> arenaclass;
	private final ArenasConfig arenasconfig;
	private final MessagesConfig messagesconfig;
	private final StatsConfig statsconfig;
	private final ArenaListener arenaListener = new ArenaListener(this);
	private boolean achievementGuiEnabled;

	PluginInstance(Class<?> arenaclass, ArenasConfig arenasconfig, MessagesConfig messagesconfig, StatsConfig statsconfig) {
		this.arenaclass = arenaclass;
		this.arenasconfig = arenasconfig;
		this.messagesconfig = messagesconfig;
		this.statsconfig = statsconfig;
	}

	public ArenasConfig getArenasConfig() {
		return arenasconfig;
	}

	public MessagesConfig getMessagesConfig() {
		return messagesconfig;
	}

	public StatsConfig getStatsConfig() {
		return statsconfig;
	}

	public ArenaListener getArenaListener() {
		return arenaListener;
	}

	public void addLoadedArenas(ArrayList<Arena> loaded) {
		arenas.addAll(loaded);
	}

	public Arena getArenaByName(String name) {
		for (Arena arena : arenas) {
			if (arena.getName().equals(name)) {
				return arena;
			}
		}
		return null;
	}

	public void setAchievementGuiEnabled(boolean enabled) {
		achievementGuiEnabled = enabled;
	}
}
