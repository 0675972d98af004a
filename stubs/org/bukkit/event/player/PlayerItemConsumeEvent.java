// Stand-in for Bukkit's PlayerItemConsumeEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerItemConsumeEvent extends PlayerEvent {
	/**
	 * Bukkit's also takes the item.
	 */
	public PlayerItemConsumeEvent(Player player) {
		super(player);
	}
}
