// Stand-in for Bukkit's Sheep.
package org.bukkit.entity;

public class Sheep extends Entity {
	public Sheep() {
		super(EntityType.SHEEP);
	}
}
