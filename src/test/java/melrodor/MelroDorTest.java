/*
 * Tests the kit commands end to end on StandInServer, judging them only by what lands on disk, in
 * chat and in reload calls. Before each test, the Essentials config.yml is rewritten with a chat
 * radius and a tools kit, and book.txt is removed. The plugin is then enabled from plugin.yml and
 * a stocked player is built. A fake essentials command records each reload request, so a test can
 * check that a change reloads once and a refusal not at all.
 */
package melrodor;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.Player;
import org.junit.*;

public class MelroDorTest {
	private final Path configFile = Paths.get("plugins/Essentials/config.yml"), bookFile = Paths.get("plugins/Essentials/book.txt");
	private final List<String> reloads = new ArrayList<>();
	private Player player;

	@Before
	public void enable() throws Exception {
		// Removed so that a test can tell whether a command created it.
		Files.deleteIfExists(bookFile);
		Files.createDirectories(configFile.getParent());
		Files.write(configFile, "chat:\n  radius: 5\nkits:\n  tools:\n    delay: 10\n".getBytes());
		StandInServer.enable();
		Command essentials = new Command("essentials", "");
		essentials.setExecutor((sender, command, label, args) -> reloads.add(label + " " + args[0]));
		// Put after enable, so it replaces any essentials entry already there; the static map
		// keeps it across tests.
		Bukkit.commands.put("essentials", essentials);
		player = StandInServer.player();
	}

	/**
	 * Re-read from disk on each call, so assertions see the plugin's last save.
	 */
	private FileConfiguration config() { return YamlConfiguration.loadConfiguration(configFile.toFile()); }

	private String book() throws Exception { return new String(Files.readAllBytes(bookFile)); }

	@Test
	public void createKitWritesItemsAndBook() throws Exception {
		Bukkit.dispatchCommand(player, "createkit starter 60");
		assertEquals(60, config().getInt("kits.starter.delay"));
		// Each entry is id:data amount, then meta tokens with spaces turned into underscores. The
		// empty inventory slot is skipped, and the book's pages go to book.txt under starter0.
		assertEquals(Arrays.asList("276:0 1 damage_all:5 name:Old_Blade lore:Sharp_edge|Heavy", "299:0 1 color:255,0,0",
				"387:0 1 title:House_Rules author:Admin book:starter0", "397:3 1 player:Steve", "1:0 64"), config().getStringList("kits.starter.items"));
		assertEquals("\n#starter0\nBe kind.\nHave fun.\n", book());
		assertEquals(10, config().getInt("kits.tools.delay"));
		assertEquals(Arrays.asList("essentials reload"), reloads);
		assertEquals(Arrays.asList(ChatColor.GREEN + "starter has been created!"), player.messages);
	}

	@Test
	public void consoleDeletesKitKeepingTheRestButCannotCreate() {
		for (String line : new String[] { "createkit a 1", "deletekit tools" }) Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
		assertEquals(Collections.emptyMap(), config().get("kits"));
		assertEquals(5, config().getInt("chat.radius"));
		assertEquals(Arrays.asList("essentials reload"), reloads);
	}

	@Test
	public void addToKitAppendsItemsUnderNewBookLabel() throws Exception {
		Bukkit.dispatchCommand(player, "createkit starter 60");
		Bukkit.dispatchCommand(player, "addtokit starter");
		List<String> items = config().getStringList("kits.starter.items");
		assertEquals(10, items.size());
		// Five old entries plus index 2 puts the book's copy at 7, labelled starter5.
		assertEquals(items.get(2).replace("starter0", "starter5"), items.get(7));
		assertEquals(60, config().getInt("kits.starter.delay"));
		assertEquals("\n#starter0\nBe kind.\nHave fun.\n\n#starter5\nBe kind.\nHave fun.\n", book());
	}

	@Test
	public void refusedCommandsShowUsageAndLeaveFilesAlone() throws Exception {
		String before = new String(Files.readAllBytes(configFile));
		for (String line : new String[] { "createkit a", "createkit a b", "createkit a 1 2", "createkit tools 5", "deletekit", "deletekit a b", "deletekit Tools", "addtokit", "addtokit a b", "addtokit Tools" }) Bukkit.dispatchCommand(player, line);
		player.permissions.clear();
		for (String line : new String[] { "createkit a 1", "deletekit tools", "addtokit tools" }) Bukkit.dispatchCommand(player, line);
		assertEquals(before, new String(Files.readAllBytes(configFile)));
		assertFalse(Files.exists(bookFile));
		assertTrue(reloads.isEmpty());
		// Thirteen is the ten refusals above plus the three permission refusals.
		assertEquals(13, player.messages.stream().filter(message -> message.startsWith("/")).count());
	}
}
