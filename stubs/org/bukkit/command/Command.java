// Bukkit stand-in: a plug-in command.
package org.bukkit.command;

/**
 * Bukkit's Command is abstract; setExecutor belongs to PluginCommand.
 */
public class Command {
	public final String name, usage;
	public CommandExecutor executor;
	public Command(String name, String usage) { this.name = name; this.usage = usage; }
	public String getName() { return name; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
