// Stand-in for CraftBukkit's v1_8_R1 CraftPlayer.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import net.minecraft.server.v1_8_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	/**
	 * Made here on its own, unlike CraftBukkit's handle to the live player.
	 */
	private final EntityPlayer handle = new EntityPlayer();

	public CraftPlayer(String name, Location location) {
		super(name, location);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
