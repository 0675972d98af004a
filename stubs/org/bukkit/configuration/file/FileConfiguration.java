// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
	protected String header;
	/**
	 * Read only by save here; in Bukkit it also adds defaults to getKeys and getValues.
	 */
	protected boolean copyDefaults;

	protected FileConfiguration(Map<String, Object> values) {
		super(values);
		defaults = new ConfigurationSection(new LinkedHashMap<String, Object>());
	}

	public void addDefault(String path, Object value) {
		defaults.set(path, value);
	}

	// The options are kept on the configuration itself.
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration header(String header) {
		this.header = header;
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	public abstract void save(File file) throws IOException;
}
