package DalvoDex.QSG;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Chest types for this plugin: config.chests.<type>.items in parseItems' format, and the
 * percentage that the type is picked with.
 */
public class ChestsConfig {

	private final FileConfiguration config;

	public ChestsConfig(QSGPlugin plugin) {
		File file = new File(plugin.getDataFolder(), "chests.yml");
		this.config = YamlConfiguration.loadConfiguration(file);

		// Defaults are written only when the file has no "config" section, so edits to existing
		// chest types are kept.
		if (!this.config.contains("config")) {
			this.config.options().header("@QSG:\nUsed for saving chest types.");

			this.config.set("config.chests.Common.items", "272*1;50*8;364*3");
			this.config.set("config.chests.Common.percentage", 60);

			this.config.set("config.chests.Rare.items", "276#DAMAGE_ALL:1*1;307*1;403#PROTECTION_ENVIRONMENTAL:2*1;322*2");
			this.config.set("config.chests.Rare.percentage", 30);

			this.config.set("config.chests.Lucky.items", "276*1=&6Lucky Sword;293*1=&6Lucky Hoe;280*1=&6Lucky Stick;"
					+ "282*1=&6Super Soup;261*1=&6Lucky Bow;262*16;332*8");
			this.config.set("config.chests.Lucky.percentage", 10);

			try {
				this.config.save(file);
			} catch (IOException e) {
				System.out.println("Failed to save chests.yml: " + e.getMessage());
			}
		}
	}

	public FileConfiguration getConfig() {
		return this.config;
	}
}
