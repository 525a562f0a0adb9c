// Bukkit stand-in: YAML configuration loader.
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try { config.load(file); } catch (Exception e) {} // a missing or broken file loads as empty, as on a server
		return config;
	}
}
