// Stand-in for MinigamesAPI's ArenaListener.
package com.comze_instancelabs.minigamesapi;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class ArenaListener implements Listener {
	public int loseY = 4;
	private final PluginInstance pli;

	ArenaListener(PluginInstance pli) {
		this.pli = pli;
	}

	private Arena ingame(Player player) {
		Arena arena = pli.global_players.get(player.getName());
		return arena != null && arena.getArenaState() == ArenaState.INGAME ? arena : null;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		Arena arena = ingame(event.getPlayer());
		if (arena != null && event.getTo().getY() < loseY) {
			arena.lose(event.getPlayer());
		}
	}

	// Runs last, so the plug-in's own handlers still find the player in the arena.
	@EventHandler(priority = EventPriority.MONITOR)
	public void onDeath(PlayerDeathEvent event) {
		Player player = event.getEntity();
		Arena arena = ingame(player);
		if (arena == null) {
			return;
		}
		Player killer = player.getKiller();
		if (killer != null) {
			pli.getStatsConfig().add(killer, "kills");
			killer.sendMessage(arena.message("you_got_a_kill", player.getName(), 0));
		}
		pli.getStatsConfig().add(player, "deaths");
		arena.lose(player);
	}
}
