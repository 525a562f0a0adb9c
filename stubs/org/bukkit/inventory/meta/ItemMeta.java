// Bukkit stand-in: item meta.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
	public String displayName;
	public List<String> lore = new ArrayList<>();
	public final Map<Enchantment, Integer> enchants = new HashMap<>();
	public boolean hasDisplayName() { return displayName != null; }
	public String getDisplayName() { return displayName; }
	public boolean hasLore() { return !lore.isEmpty(); }
	public List<String> getLore() { return lore; }
	public boolean hasEnchants() { return !enchants.isEmpty(); }
	public Map<Enchantment, Integer> getEnchants() { return enchants; }
	/**
	 * An absent enchantment throws on unboxing null here; Bukkit returns 0.
	 */
	public int getEnchantLevel(Enchantment enchantment) { return enchants.get(enchantment); }
}
