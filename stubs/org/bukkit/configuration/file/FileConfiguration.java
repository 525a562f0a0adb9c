// Bukkit stand-in: YAML file with dotted paths, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.*;

@SuppressWarnings("unchecked")
public class FileConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();

	private Map<String, Object> parent(String path, boolean create) {
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1 && map != null; i++) {
			Object child = map.get(keys[i]);
			if (create && !(child instanceof Map)) map.put(keys[i], child = new LinkedHashMap<String, Object>());
			map = child instanceof Map ? (Map<String, Object>) child : null;
		}
		return map;
	}

	private static String key(String path) { return path.substring(path.lastIndexOf('.') + 1); }

	public Object get(String path) { return parent(path, false) == null ? null : parent(path, false).get(key(path)); }

	public void set(String path, Object value) {
		Map<String, Object> map = parent(path, value != null);
		if (value != null) map.put(key(path), value);
		else if (map != null) map.remove(key(path));
	}

	public void createSection(String path) { set(path, new LinkedHashMap<String, Object>()); }

	/**
	 * Gives the raw nested Map, not a ConfigurationSection as Bukkit does.
	 */
	public Object getConfigurationSection(String path) { return get(path) instanceof Map ? get(path) : null; }

	public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }

	public List<String> getStringList(String path) { return new ArrayList<>(get(path) instanceof List ? (List<String>) get(path) : Collections.<String>emptyList()); }

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file)) { new Yaml(options).dump(root, writer); }
	}

	public void load(File file) throws IOException, InvalidConfigurationException {
		try (Reader reader = new FileReader(file)) {
			Object loaded = new Yaml().load(reader);
			// A top level that is not a map gives an empty config here, where Bukkit throws
			// InvalidConfigurationException.
			root = loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<String, Object>();
		}
	}
}
