/*
 * Keeps map.yml from the plugin's data folder as a YAML configuration that callers read and change
 * through getConfig; the file is written back only when save is called, and a failed write is only
 * printed.
 */
package DalvoDex.QSG;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The chest map: chest locations saved per name in map.yml.
 */
public class MapConfig {

	private final File file;
	private final FileConfiguration config;

	public MapConfig(JavaPlugin plugin) {
		this.file = new File(plugin.getDataFolder(), "map.yml");
		// loadConfiguration gives an empty configuration when map.yml does not exist yet, so a
		// first start needs no file.
		this.config = YamlConfiguration.loadConfiguration(this.file);
	}

	public FileConfiguration getConfig() {
		return this.config;
	}

	public void save() {
		try {
			this.config.save(this.file);
		} catch (IOException e) {
			System.out.println("Failed to save map.yml: " + e.getMessage());
		}
	}
}
