// Bukkit stand-in: command map, printing console, dispatch.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;

public class Bukkit {
	public static final Map<String, Command> commands = new HashMap<>();
	private static final CommandSender console = new CommandSender() {
		public void sendMessage(String message) { System.out.println("[console] " + message); }
		public boolean hasPermission(String permission) { return true; }
	};

	public static CommandSender getConsoleSender() { return console; }

	/**
	 * Executor exceptions propagate here; Bukkit wraps them in a CommandException.
	 */
	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) sender.sendMessage(command.usage.replace("<command>", words[0]));
		return command != null;
	}
}
