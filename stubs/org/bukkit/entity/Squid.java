// Stand-in for Bukkit's Squid.
package org.bukkit.entity;

public class Squid extends Entity {
	public Squid() {
		super(EntityType.SQUID);
	}
}
