/*
 * Handles the createkit, deletekit and addtokit commands, each gated by its own permission. Each
 * command checks its argument count, then reads the Essentials config.yml from disk to see whether
 * "kits.<name>" exists, and hands the write to MelroDor's createKit or deleteKit. createkit and
 * addtokit also need a player sender, because the kit items come from that player's inventory.
 */
package melrodor;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class KACommandExecutor implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
		// Both the permission and the Player check must pass; a console sender skips this block,
		// so the later Player cast cannot fail.
		if(cmd.getName().equalsIgnoreCase("createkit") && sender.hasPermission("ka.create") && sender instanceof Player){
			if(args.length > 2){
				sender.sendMessage(ChatColor.RED + "Please only insert the kit name and delay as an argument!!");
				return false;
			}
			else if(args.length < 2){
				sender.sendMessage(ChatColor.RED + "Please insert a valid kit name and delay!!");
				return false;
			}
			else{
				// The config is read from disk on every command, so the existence check sees kits
				// written by earlier commands.
				FileConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins" + File.separator + "Essentials" + File.separator +"config.yml"));	
				Player p = (Player) sender;
				String kitName = args[0];
				int delay;
				try{
					// Any text that parses as an int is taken as the delay; anything else gets the
					// same message as a wrong count.
					delay = Integer.parseInt(args[1]);
				}catch(NumberFormatException e){
					sender.sendMessage(ChatColor.RED + "Please insert a valid kit name and delay!!");
					return false;
				}
				if(config.getConfigurationSection("kits." + kitName) == null){
					MelroDor.getInstance().createKit(p, kitName, delay);
					p.sendMessage(ChatColor.GREEN + kitName + " has been created!");
					return true;
				}
				else{
					// No return here, so this case falls through to the final return false.
					p.sendMessage(ChatColor.RED + kitName + " already exists!");
				}
			}
		}
		// Unlike the other two commands there is no Player check, so the console can delete kits.
		if(cmd.getName().equalsIgnoreCase("deletekit") && sender.hasPermission("ka.delete")){
			if(args.length > 1){
				sender.sendMessage(ChatColor.RED + "Please only insert the kitname to delete!");
				return false;
			}
			else if(args.length < 1){
				sender.sendMessage(ChatColor.RED + "Please insert the kitname to delete!");
				return false;
			}
			else{
				FileConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins" + File.separator + "Essentials" + File.separator +"config.yml"));	
				String kitName = args[0];
				if(config.getConfigurationSection("kits." + kitName) == null){
					sender.sendMessage(kitName + ChatColor.RED + " doesn't exist!");
					sender.sendMessage(ChatColor.RED + "Remember, kits are case sensitive!");
					return false;
				}
				else{
					MelroDor.getInstance().deleteKit(kitName);
					sender.sendMessage(ChatColor.GREEN + kitName + " has been deleted!");
					return true;
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("addtokit") && sender.hasPermission("ka.add") && sender instanceof Player){
			if(args.length > 1){
				sender.sendMessage(ChatColor.RED + "Please only insert the kitname to add to!");
				return false;
			}
			else if(args.length < 1){
				sender.sendMessage(ChatColor.RED + "Please insert the kitname to add to!");
				return false;
			}
			else{
				FileConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins" + File.separator + "Essentials" + File.separator +"config.yml"));	
				Player p = (Player) sender;
				String kitName = args[0];
				if(config.getConfigurationSection("kits." + kitName) == null){
					p.sendMessage(kitName + ChatColor.RED + " doesn't exist!");
					p.sendMessage(ChatColor.RED + "Remember, kits are case sensitive!");
					return false;
				}
				else{
					// Reuses createKit with the kit's stored delay, so the delay is kept while the
					// inventory is appended to the existing items; getInt gives 0 if no delay is
					// stored.
					MelroDor.getInstance().createKit(p, kitName, config.getInt("kits." + kitName + ".delay"));
					p.sendMessage(ChatColor.GREEN + "Your inventory has been added to " + kitName + "!");
					return true;
				}
			}
		}

	// Reached when no block matched its name, permission and sender checks, or when the kit
	// already existed; false makes Bukkit show the command's usage.
	return false;
}
}
