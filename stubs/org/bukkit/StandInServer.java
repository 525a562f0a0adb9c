// Stand-in Bukkit server: registers plugin.yml's commands, enables its main class,
// and runs each line of standard input as a command of a player holding a few items.
package org.bukkit;

import java.awt.Color;
import java.io.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	@SuppressWarnings("unchecked")
	public static JavaPlugin enable() throws Exception {
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> Bukkit.commands.put(name, new Command(name, command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		// No data folder, description or server is given to the plugin before onEnable, unlike
		// Bukkit.
		plugin.onEnable();
		return plugin;
	}

	public static Player player() {
		Player player = new Player();
		player.permissions.addAll(Arrays.asList("ka.create", "ka.delete", "ka.add"));
		ItemMeta sword = new ItemMeta();
		sword.displayName = "Old Blade";
		sword.lore = Arrays.asList("Sharp edge", "Heavy");
		sword.enchants.put(org.bukkit.enchantments.Enchantment.DAMAGE_ALL, 5);
		LeatherArmorMeta dyed = new LeatherArmorMeta();
		dyed.color = new Color(255, 0, 0);
		BookMeta book = new BookMeta();
		book.title = "House Rules";
		book.author = "Admin";
		book.pages = Arrays.asList("Be kind.", "Have fun.");
		SkullMeta head = new SkullMeta();
		head.owner = "Steve";
		player.inventory.contents = new ItemStack[] { new ItemStack(Material.DIAMOND_SWORD, 1, 0, sword), new ItemStack(Material.LEATHER_CHESTPLATE, 1, 0, dyed), null,
				new ItemStack(Material.WRITTEN_BOOK, 1, 0, book), new ItemStack(Material.SKULL_ITEM, 1, 3, head), new ItemStack(Material.STONE, 64, 0, null) };
		return player;
	}

	public static void main(String[] args) throws Exception {
		new File("plugins/Essentials").mkdirs(); // Essentials' folder, as on a server that has it
		JavaPlugin plugin = enable();
		Player player = player();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) if (!line.trim().isEmpty()) Bukkit.dispatchCommand(player, line.trim().replaceFirst("^/", ""));
		plugin.onDisable();
	}
}
