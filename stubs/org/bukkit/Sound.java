// Stand-in for Bukkit's Sound.
package org.bukkit;

public enum Sound {
	ORB_PICKUP, NOTE_PLING, ITEM_BREAK, LAVA_POP, ZOMBIE_WOOD
}
