// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityExplodeEvent;

public class World {
	private final String name;
	public final Map<List<Integer>, Material> blocks = new HashMap<List<Integer>, Material>();
	public final List<Entity> entities = new ArrayList<Entity>();
	public final List<String> played = new ArrayList<String>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	/**
	 * Calls the no-arg constructor of type, so an entity interface, which Bukkit accepts, fails
	 * with IllegalArgumentException.
	 */
	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			return add(type.newInstance(), location);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	// Primed TNT explodes with power 4 after 80 ticks.
	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = add(new Entity(type), location);
		if (type == EntityType.PRIMED_TNT) {
			Bukkit.getScheduler().runTaskLater(null, () -> explode(entity, location, 4), 80);
		}
		return entity;
	}

	private <T extends Entity> T add(T entity, Location location) {
		entity.teleport(location);
		entities.add(entity);
		play("spawned " + entity.getType(), location);
		return entity;
	}

	public boolean createExplosion(Location location, float power) {
		explode(null, location, power);
		return true;
	}

	// Every block within the power's distance turns to AIR, save those an entity's
	// EntityExplodeEvent takes off its list.
	private void explode(Entity source, Location location, float power) {
		// Minecraft explosions trace rays and weigh blast resistance; here distance alone decides.
		play("explosion of power " + power, location);
		List<Block> hit = new ArrayList<Block>();
		for (List<Integer> at : blocks.keySet()) {
			Block block = getBlockAt(at.get(0), at.get(1), at.get(2));
			if (block.getLocation().distance(location) <= power) {
				hit.add(block);
			}
		}
		if (source != null) {
			source.remove();
			Bukkit.getPluginManager().callEvent(new EntityExplodeEvent(source, hit));
		}
		for (Block block : hit) {
			block.setType(Material.AIR);
		}
	}

	/**
	 * Only logged; Bukkit spawns and returns a LightningStrike.
	 */
	public void strikeLightning(Location location) {
		play("lightning", location);
	}

	public void playEffect(Location location, Effect effect, int data) {
		play(effect.name(), location);
	}

	private void play(String what, Location location) {
		played.add(what + " at " + location);
		Bukkit.getServer().print("world: " + what + " at " + location);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
				float offsetZ, float speed, int particleCount, int radius) {
			play(particleCount + " " + effect.name() + " within " + radius, location);
		}
	}
}
