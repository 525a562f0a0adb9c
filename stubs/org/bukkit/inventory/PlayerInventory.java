// Bukkit stand-in: player inventory, empty slots null.
package org.bukkit.inventory;

public class PlayerInventory {
	public ItemStack[] contents = {};
	public ItemStack[] getContents() { return contents; }
}
