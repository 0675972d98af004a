// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	private File dataFolder;
	private FileConfiguration config;
	private boolean enabled;

	public void enable(File dataFolder) {
		this.dataFolder = dataFolder;
		dataFolder.mkdirs();
		enabled = true;
		onEnable();
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass().getSimpleName());
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// Reads only the data folder's file, without the default config from the plug-in jar
			// that Bukkit adds.
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			getLogger().severe("Could not save config.yml: " + e);
		}
	}
}
