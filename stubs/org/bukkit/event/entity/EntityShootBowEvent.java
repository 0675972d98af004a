// Stand-in for Bukkit's EntityShootBowEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class EntityShootBowEvent extends EntityEvent {
	private final ItemStack bow;
	private final Entity projectile;

	/**
	 * Without the force argument of Bukkit's constructor.
	 */
	public EntityShootBowEvent(Entity shooter, ItemStack bow, Entity projectile) {
		super(shooter);
		this.bow = bow;
		this.projectile = projectile;
	}

	public ItemStack getBow() {
		return bow;
	}

	public Entity getProjectile() {
		return projectile;
	}
}
