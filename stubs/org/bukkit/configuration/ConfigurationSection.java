// Stand-in for Bukkit's ConfigurationSection.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	protected Map<String, Object> values;
	protected ConfigurationSection defaults;

	public ConfigurationSection(Map<String, Object> values) {
		this.values = values;
	}

	// The map that holds the last key of the path; with create, the missing maps on the way are made.
	@SuppressWarnings("unchecked")
	private Map<String, Object> parent(String[] keys, boolean create) {
		Map<String, Object> map = values;
		for (int i = 0; i < keys.length - 1 && map != null; i++) {
			if (create && !(map.get(keys[i]) instanceof Map)) {
				map.put(keys[i], new LinkedHashMap<String, Object>());
			}
			map = map.get(keys[i]) instanceof Map ? (Map<String, Object>) map.get(keys[i]) : null;
		}
		return map;
	}

	// A path that ends in '.' names the section itself.
	private static String[] keys(String path) {
		return path.replaceAll("\\.$", "").split("\\.");
	}

	private Object own(String path) {
		String[] keys = keys(path);
		Map<String, Object> map = parent(keys, false);
		return map == null ? null : map.get(keys[keys.length - 1]);
	}

	public Object get(String path) {
		Object value = own(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public void set(String path, Object value) {
		String[] keys = keys(path);
		if (value == null) {
			Map<String, Object> map = parent(keys, false);
			if (map != null) {
				map.remove(keys[keys.length - 1]);
			}
		} else {
			parent(keys, true).put(keys[keys.length - 1], value);
		}
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	/**
	 * Ignores copyDefaults, which in Bukkit makes isSet count defaults.
	 */
	public boolean isSet(String path) {
		return own(path) != null;
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object value = get(path);
		return value == null ? def : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/**
	 * Ignores deep and returns the live map; Bukkit returns a new map.
	 */
	public Map<String, Object> getValues(boolean deep) {
		return values;
	}

	/**
	 * Ignores deep, giving top-level keys only, where Bukkit's deep also lists nested paths.
	 */
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<String>(values.keySet());
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = own(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}
}
