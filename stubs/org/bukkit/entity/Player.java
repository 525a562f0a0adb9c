// Bukkit stand-in: a player, its permissions, inventory and messages.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	public final Set<String> permissions = new HashSet<>();
	public final PlayerInventory inventory = new PlayerInventory();
	public final List<String> messages = new ArrayList<>();
	public PlayerInventory getInventory() { return inventory; }
	/**
	 * Only explicit grants count; Bukkit also weighs operator status and permission defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { messages.add(message); System.out.println("[player] " + message); }
}
