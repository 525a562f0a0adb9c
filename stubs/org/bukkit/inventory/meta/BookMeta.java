// Bukkit stand-in: book meta.
package org.bukkit.inventory.meta;

import java.util.*;

/**
 * A class with settable fields, where Bukkit's BookMeta is an interface.
 */
public class BookMeta extends ItemMeta {
	public String title, author;
	public List<String> pages = new ArrayList<>();
	public boolean hasTitle() { return title != null; }
	public String getTitle() { return title; }
	public boolean hasAuthor() { return author != null; }
	public String getAuthor() { return author; }
	public boolean hasPages() { return !pages.isEmpty(); }
	public List<String> getPages() { return pages; }
}
