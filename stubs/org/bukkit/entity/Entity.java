// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private final EntityType type;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	public float fallDistance;
	private String customName;

	public Entity(EntityType type) {
		this.type = type;
	}

	public EntityType getType() {
		return type;
	}

	public String getName() {
		return customName != null ? customName : type.name();
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		// Always reports success, where Bukkit can return false.
		return true;
	}

	public Vector getVelocity() {
		return velocity.clone();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity.clone();
		// Also prints the push, which Bukkit's setVelocity does not.
		Bukkit.getServer().print(getName() + " is pushed by " + velocity);
	}

	public void setFallDistance(float fallDistance) {
		this.fallDistance = fallDistance;
	}

	public void remove() {
		getWorld().entities.remove(this);
	}
}
