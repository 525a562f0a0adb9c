// Bukkit stand-in: plug-in base class.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
	public void onEnable() {}
	public void onDisable() {}
	public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }
	/**
	 * Returns any registered command, where Bukkit gives null for another plugin's.
	 */
	public Command getCommand(String name) { return Bukkit.commands.get(name); }
}
