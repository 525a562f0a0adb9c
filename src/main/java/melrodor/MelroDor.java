/*
 * Bukkit plugin that builds Essentials kits from a player's inventory by editing
 * plugins/Essentials/config.yml directly. onEnable stores the instance statically and binds the
 * three kit commands, whose executor calls back through getInstance. createKit turns each stack
 * into one text line and appends book pages to book.txt. Both createKit and deleteKit save the
 * config and then run "essentials reload" from the console.
 */
package melrodor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class MelroDor extends JavaPlugin{
	private MelroDor Plugin;
	/**
	 * Set before the executors are bound, so any command reaching them finds getInstance non-null.
	 */
	public static MelroDor main;
	public void onEnable(){
	
	Plugin = this;
	main= this;
	getLogger().info("MelroDor has been enabled!");
	getCommand("createkit").setExecutor(new KACommandExecutor());
	getCommand("deletekit").setExecutor(new KACommandExecutor());
	getCommand("addtokit").setExecutor(new KACommandExecutor());
	}
	
	public void onDisable(){
		getLogger().info("MelroDor has been disabled!");
	}
	
	public static MelroDor getInstance(){
		return main;
	}
	
	@SuppressWarnings("deprecation")
	public void createKit(Player p, String kitName, int delay){
			FileConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins" + File.separator + "Essentials" + File.separator +"config.yml"));
			// An existing kit keeps its items; the new lines are added after them.
			List<String> items = config.getStringList("kits." + kitName + ".items");
			// createSection replaces whatever was at the kit path with an empty section, so only
			// the delay and items set below remain; items was read first, so existing lines
			// survive.
			config.createSection("kits." + kitName);
			String metaText = "";
			// Books are numbered on from the kit's item count, so no earlier book's label is reused.
			int bookNr = items.size();
			for(ItemStack item : p.getInventory().getContents()){
				// Empty inventory slots are null and fail this test, so they add no line.
				if(item instanceof ItemStack){
					if(item.hasItemMeta()){
					ItemMeta meta = item.getItemMeta();
						// Stacks with type id 397 and data value 3 have their meta read as
						// SkullMeta and add the owner as player:<name>.
						if(item.getTypeId()==397 && item.getData().getData()==3){
							SkullMeta skull = (SkullMeta) meta;
							metaText+=(" player:"+skull.getOwner());
						}
						if(item.getType().equals(Material.WRITTEN_BOOK)||item.getType().equals(Material.BOOK_AND_QUILL)){
							BookMeta bm = (BookMeta) meta;
							String bookText = "";
							if(bm.hasTitle()){
								bookText+=(" title:"+bm.getTitle().replace(" ", "_"));
							}
							if(bm.hasAuthor()){
								bookText+=(" author:"+bm.getAuthor().replace(" ", "_"));
							}
							if(bm.hasLore()){
								// Book lore is appended as the list's own text form, e.g. [a, b],
								// without the space-to-underscore step used for item lore below.
								bookText+=(" lore:"+bm.getLore());
							}
							// bookNr only advances when pages are written, so a new kit's labels run
							// kit0, kit1 and so on.
							if(bm.hasPages()){
								// Book pages go to Essentials' book.txt under a "#<kit><n>" header
								try {
						 			new File("plugins" + File.separator + "Essentials" + File.separator+"book.txt").createNewFile();
									// Append mode keeps the pages of earlier books already in the
									// file.
									BufferedWriter bw = new BufferedWriter(new FileWriter("plugins" + File.separator + "Essentials" + File.separator+"book.txt",true));
									bw.newLine();
									bw.write("#" + kitName + bookNr);
									bw.newLine();
									bookText+=(" book:" + kitName + bookNr);
									for(String s : bm.getPages()){
										bw.write(s);
										bw.newLine();
									}
									bw.close(); 
									bookNr++;
								} catch (FileNotFoundException e) {
									 e.printStackTrace();
								} catch (IOException ex) {
									 ex.printStackTrace();
								}
							}
							metaText+=bookText;
						}
						
						if(meta.hasEnchants()){
							for(Enchantment e : meta.getEnchants().keySet()){
								// Each enchantment adds name:level with the name lower-cased, e.g.
								// " sharpness:5".
								metaText+= " " + e.getName().toLowerCase()+":"+meta.getEnchantLevel(e);
							}
						}
						if(meta instanceof LeatherArmorMeta){
							LeatherArmorMeta lam = (LeatherArmorMeta) meta;
							metaText+=(" color:"+lam.getColor().getRed() +  "," + lam.getColor().getGreen() + ","+lam.getColor().getBlue());
						}
						if(meta.hasDisplayName()){
							metaText+=(" name:" +meta.getDisplayName().replace(" ", "_"));
						}
						if(meta.hasLore()){
							metaText+=(" lore:");
							for(String s : meta.getLore()){
								metaText+=(s.replace(" ", "_") + "|");
							}
							// Drops the trailing bar, e.g. lore ["a b", "c"] gives " lore:a_b|c|"
							// and then " lore:a_b|c".
							metaText = metaText.substring(0, metaText.length() - 1);	
						}
					}
					// Each stack becomes "<typeId>:<data> <amount>" plus its metadata, e.g. 3
					// items with data 0 named "Big Rock" give "<typeId>:0 3 name:Big_Rock".
					items.add(item.getTypeId() + ":" + item.getData().getData() + " " + item.getAmount() + metaText);
					// Cleared per stack; without it one item's metadata would be copied onto every
					// later line.
					metaText = "";
				}
			}
			config.set("kits." + kitName + ".delay", delay);
			config.set("kits." + kitName + ".items", items);
			try { 
			  config.save(new File("plugins" + File.separator + "Essentials" + File.separator +"config.yml")); 
			  // Re-parsing the saved file into config surfaces a malformed result; either failure
			  // is only logged, and the reload below still runs.
			  config.load(new File("plugins" + File.separator + "Essentials" + File.separator +"config.yml"));
			  
			} catch (IOException e) {
				getLogger().log(Level.SEVERE,"Unable to save configuration file! Caused by: " + e.getMessage());
			} catch (InvalidConfigurationException e) {
				getLogger().log(Level.SEVERE,"Invalid configuration! Caused by: " + e.getMessage());
			}
			// Runs the Essentials reload as the console so the changed kits are picked up.
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "essentials reload");
		}
	
	public void deleteKit(String kitName){
		FileConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins" + File.separator + "Essentials" + File.separator +"config.yml"));
		// Setting the path to null removes the whole kit section, items and delay together.
		config.set("kits." + kitName, null);
		try { 
			config.save(new File("plugins" + File.separator + "Essentials" + File.separator +"config.yml")); 
			config.load(new File("plugins" + File.separator + "Essentials" + File.separator +"config.yml"));
		} catch (IOException e) {
			getLogger().log(Level.SEVERE,"Unable to save configuration file! Caused by: " + e.getMessage());
		} catch (InvalidConfigurationException e) {
			getLogger().log(Level.SEVERE,"Invalid configuration! Caused by: " + e.getMessage());
		}
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "essentials reload");
	
	}

	public MelroDor getPlugin() {
		return Plugin;
	}
	
}
