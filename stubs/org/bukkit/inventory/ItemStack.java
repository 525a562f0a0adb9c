// Bukkit stand-in: item stack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
	private final Material type;
	private final int amount, data;
	private final ItemMeta meta;
	public ItemStack(Material type, int amount, int data, ItemMeta meta) { this.type = type; this.amount = amount; this.data = data; this.meta = meta; }
	public Material getType() { return type; }
	public int getTypeId() { return type.id; }
	public MaterialData getData() { return new MaterialData((byte) data); }
	public int getAmount() { return amount; }
	public boolean hasItemMeta() { return meta != null; }
	/**
	 * Returns the field itself, possibly null; Bukkit returns a clone or new meta.
	 */
	public ItemMeta getItemMeta() { return meta; }
}
