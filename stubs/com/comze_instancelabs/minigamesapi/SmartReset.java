// Stand-in for MinigamesAPI's SmartReset.
package com.comze_instancelabs.minigamesapi;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;

public class SmartReset {
	private final Arena arena;
	// Keyed "world,x,y,z".
	private final Map<String, Material> changed = new LinkedHashMap<String, Material>();

	public SmartReset(Arena arena) {
		this.arena = arena;
	}

	public void addChanged(Block block) {
		String key = block.getWorld().getName() + "," + block.getLocation().getBlockX() + ","
				+ block.getLocation().getBlockY() + "," + block.getLocation().getBlockZ();
		if (!changed.containsKey(key)) {
			changed.put(key, block.getType());
		}
	}

	/**
	 * This stub puts back only the recorded Material, unlike MinigamesAPI's SmartReset, which also
	 * restores block data.
	 */
	public void reset() {
		for (Map.Entry<String, Material> entry : changed.entrySet()) {
			block(entry.getKey()).setType(entry.getValue());
		}
	}

	private static Block block(String key) {
		String[] at = key.split(",");
		return Bukkit.getWorld(at[0]).getBlockAt(Integer.parseInt(at[1]), Integer.parseInt(at[2]), Integer.parseInt(at[3]));
	}

	private File file() {
		return new File(arena.getPlugin().getDataFolder(), arena.getName() + "_smartblocks.yml");
	}

	public void saveSmartBlocksToFile() {
		YamlConfiguration saved = new YamlConfiguration();
		for (Map.Entry<String, Material> entry : changed.entrySet()) {
			saved.set(entry.getKey(), entry.getValue().name());
		}
		try {
			saved.save(file());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void loadSmartBlocksFromFile() {
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(file());
		for (String key : saved.getKeys(false)) {
			block(key).setType(Material.getMaterial(saved.getString(key)));
		}
	}
}
