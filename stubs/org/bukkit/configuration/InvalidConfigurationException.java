// Bukkit stand-in: invalid YAML error.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {}
