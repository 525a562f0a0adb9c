// Bukkit stand-in: enchantments.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL;
	public String getName() { return name(); }
}
