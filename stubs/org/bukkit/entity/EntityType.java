// Stand-in for Bukkit's EntityType.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, PRIMED_TNT, BAT, SQUID, SHEEP, ARROW, SNOWBALL
}
