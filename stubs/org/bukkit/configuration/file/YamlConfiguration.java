// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public YamlConfiguration() {
		super(new LinkedHashMap<String, Object>());
	}

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath())) {
				// Malformed YAML throws from SnakeYAML here, where Bukkit logs it.
				Map<String, Object> values = new Yaml().load(reader);
				if (values != null) {
					config.values = values;
				}
			} catch (IOException e) {
				// Bukkit logs load errors and returns the configuration instead of throwing.
				throw new IllegalArgumentException("Cannot load " + file, e);
			}
		}
		return config;
	}

	@Override
	public void save(File file) throws IOException {
		Map<String, Object> written = copyDefaults ? merge(defaults.getValues(false), values) : values;
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String text = header == null ? "" : "# " + header.replace("\n", "\n# ") + "\n";
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), (text + new Yaml(options).dump(written)).getBytes(StandardCharsets.UTF_8));
	}

	// The defaults with the values laid over them.
	@SuppressWarnings("unchecked")
	private static Map<String, Object> merge(Map<String, Object> under, Map<String, Object> over) {
		Map<String, Object> merged = new LinkedHashMap<String, Object>(under);
		for (Map.Entry<String, Object> entry : over.entrySet()) {
			Object below = merged.get(entry.getKey());
			merged.put(entry.getKey(), below instanceof Map && entry.getValue() instanceof Map
					? merge((Map<String, Object>) below, (Map<String, Object>) entry.getValue()) : entry.getValue());
		}
		return merged;
	}
}
