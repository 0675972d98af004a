// Stand-in for Bukkit's EntityExplodeEvent.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class EntityExplodeEvent extends EntityEvent {
	private final List<Block> blocks;

	/**
	 * Without Bukkit's location and yield arguments.
	 */
	public EntityExplodeEvent(Entity entity, List<Block> blocks) {
		super(entity);
		this.blocks = blocks;
	}

	public List<Block> blockList() {
		return blocks;
	}
}
