// Stand-in for Bukkit's Projectile.
package org.bukkit.entity;

public class Projectile extends Entity {
	private Entity shooter;

	public Projectile(EntityType type) {
		super(type);
	}

	/**
	 * Returns an Entity, not Bukkit's ProjectileSource.
	 */
	public Entity getShooter() {
		return shooter;
	}

	public void setShooter(Entity shooter) {
		this.shooter = shooter;
	}
}
