// Bukkit stand-in: item types with their numeric ids.
package org.bukkit;

public enum Material {
	STONE(1), DIAMOND_SWORD(276), LEATHER_CHESTPLATE(299), BOOK_AND_QUILL(386), WRITTEN_BOOK(387), SKULL_ITEM(397);
	public final int id;
	Material(int id) { this.id = id; }
}
