// Bukkit stand-in: player head meta.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	public String owner;
	public String getOwner() { return owner; }
}
