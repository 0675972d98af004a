// Stand-in for Bukkit's Block.
package org.bukkit.block;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	private List<Integer> at() {
		return Arrays.asList(x, y, z);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Block && ((Block) other).world == world && ((Block) other).at().equals(at());
	}

	@Override
	public int hashCode() {
		return at().hashCode();
	}

	/**
	 * Unset blocks read as AIR; no terrain exists here.
	 */
	public Material getType() {
		Material type = world.blocks.get(at());
		return type == null ? Material.AIR : type;
	}

	/**
	 * Stores the type only; Bukkit also applies physics.
	 */
	public void setType(Material type) {
		if (getType() != type) {
			Bukkit.getServer().print("world: block " + x + " " + y + " " + z + " is " + type);
		}
		world.blocks.put(at(), type);
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.modX, y + face.modY, z + face.modZ);
	}
}
