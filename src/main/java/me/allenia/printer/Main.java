/*
 * Handles two player commands: print checks a material argument with an optional data value,
 * permissions, message length and banned words, then builds a Text facing a direction taken from
 * the player's yaw and calls print on it. undoprint calls undo on that player's most recent Text.
 * Each player's printed Text objects sit in a per-name list in the undo map, newest last, capped
 * by the UndoMemory setting. On the first enable, defaults for the three settings are written to
 * config.yml.
 */
package me.allenia.printer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	public static String newLine = System.getProperty("line.separator");
	/**
	 * Maps a player name to that player's printed Text objects, oldest first. A name is removed
	 * once undo empties its list.
	 */
	public HashMap<String,ArrayList<Text>> undo = new HashMap<String,ArrayList<Text>>();

	public String colorize(String msg) {
		// Ampersand codes (hex digits or k-o and r, any case) become section-sign codes before
		// translation, so "&aHi" shows as green "Hi".
		return ChatColor.translateAlternateColorCodes('&', msg.replaceAll("(?i)&([a-f0-9k-or])", "\u00A7$1"));
	}

	@Override
	public void onEnable(){
		Bukkit.getPluginManager().registerEvents(this, this);

		File config = new File(getDataFolder() + File.separator + "config.yml");
		// Defaults are written only when config.yml is absent from the data folder; otherwise only
		// the startup lines are logged.
		if(!config.exists()){
			getConfig().options().header("CONFIGURATION FOR PRINTER" + newLine + newLine + "BannedWords is a list of words that can not be used in printing. Use a colon to seperate words in this" + newLine + "list." + newLine + newLine + "All limits on messages including length, banned words, etc, can be bypassed by admin permissions." + newLine);
			getConfig().addDefault("BannedWords", "fuck:bitch:ass:shit");
			getConfig().addDefault("UndoMemory", 10);
			getConfig().addDefault("MaxMessageLength", 15);
			getConfig().options().copyDefaults(true);
			saveConfig();
		} else{

			getLogger().info("+-=-=-=-=-=-=-=-=-+");
			getLogger().info("PRINTER_");
			getLogger().info("By: SampleAuthor");
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cL, String[] args){
		// The sender is looked up by name, so a console sender has no matching online player and
		// is refused.
		Player player = Bukkit.getPlayer(sender.getName());
		if(player == null){
			sender.sendMessage(ChatColor.RED + "Only players can use this command.");
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("print")){
			if(player.hasPermission("printer.print") || player.hasPermission("printer.print.admin")){
				if(args.length >= 2){
					Material material = null;
					// Byte.MIN_VALUE stays as the data value when no colon is given and is passed
					// to setData unchanged.
					Byte data = Byte.MIN_VALUE;
					if(args[0].contains(":")){
						try{
							if(player.hasPermission("printer.data")){
								material = Material.getMaterial(args[0].split(":")[0].toUpperCase());
								// throws NullPointerException for an unknown material
								new ItemStack(material);
							} else{
								player.sendMessage(ChatColor.RED + "You do not have permission to print blocks with data.");
								return true;
							}
						} catch(NullPointerException e){
							player.sendMessage(ChatColor.RED + "Unknown material \"" + args[0].split(":")[0] + "\". Please try different variations of that item.");
							return true;
						}
						try{
							// Splitting with -1 keeps a trailing empty field, so "stone:" reaches
							// the number error message instead of an index error. The cast wraps:
							// 300 becomes 44.
							data = (byte) Integer.parseInt(args[0].split(":", -1)[1]);
						} catch(NumberFormatException e){
							player.sendMessage(ChatColor.RED + "Strange data value \"" + args[0].split(":", -1)[1] + "\". Data values must be numbers.");
							return true;
						}
					} else{
						try{
							material = Material.getMaterial(args[0].split(":")[0].toUpperCase());
							// throws NullPointerException for an unknown material
							new ItemStack(material);
						} catch(NullPointerException e){
							player.sendMessage(ChatColor.RED + "Unknown material \"" + args[0].split(":")[0] + "\". Please try different variations of that item.");
							return true;
						}
					}
					// The node uses the whole first argument, data included, for example
					// "printer.block.wool:14".
					if(!player.hasPermission("printer.block." + args[0].toLowerCase())){
						player.sendMessage(ChatColor.RED + "You do not have permission to use this block.");
						return true;
					}
					String message = "";
					for(String s : args){
						message += " " + s;
					}
					// The joined string starts with a space, so removing " material " leaves the
					// message: {stone, hi, there} gives " stone hi there", then "hi there".
					message = message.replaceFirst(" " + args[0] + " ", "");
					// The limit applies at equality, so with the default of 15 a 15-character
					// message is already refused.
					if(message.length() >= getConfig().getInt("MaxMessageLength")){
						if(!player.hasPermission("printer.print.admin")){
							player.sendMessage(ChatColor.RED + "Your message length exceeds the maximum amount (" + getConfig().getInt("MaxMessageLength") + ")");
							return true;
						}
					}
					if(!player.hasPermission("printer.print.admin")){
						// Every argument, the material included, is compared with each
						// colon-separated entry by exact, case-sensitive equality.
						for(String word : args){
							for(String banned : getConfig().getString("BannedWords").split(":")){
								if(word.equals(banned)){
									player.sendMessage(ChatColor.RED + "This message contains a banned word.");
									return true;
								}
							}
						}
					}
					String direction = "north";
					// Bukkit yaws may be negative or past 360, so bring them into 0-360 first.
					float yaw = (player.getLocation().getYaw() % 360 + 360) % 360;
					// After normalising, 0-45 and 315-360 give south, 225-315 east, 45-135 west,
					// and 135-225 stays north. Later checks win on shared edges: a yaw of 315
					// gives east and a yaw of 45 gives west.
					if(yaw <= 45 || yaw >= 315){
						direction = "south";
					}
					if(yaw >= 225 && yaw <= 315){
						direction = "east";
					}
					if(yaw >= 45 && yaw <= 135){
						direction = "west";
					}
					Text t = new Text(message,direction);
					t.setLocation(player.getLocation());
					t.setMaterial(material);
					t.setData(data);
					t.print();
					ArrayList<Text> alt = null;

					if(undo.containsKey(player.getName())){
						alt = undo.get(player.getName());
					} else{
						alt = new ArrayList<Text>();
					}
					alt.add(t);
					// When the list reaches UndoMemory + 1 entries, the oldest is dropped, so the
					// default of 10 keeps at most 10.
					if(alt.size() == getConfig().getInt("UndoMemory") + 1){
						alt.remove(0);
					}
					undo.put(player.getName(), alt);
					player.sendMessage("TEXT PRINTED");
					player.sendMessage("UNDO WITH \"/UNDOPRINT\"_");
				} else{
					player.sendMessage(ChatColor.RED + "Too few arguments.");
					player.sendMessage(ChatColor.RED + "/print <material>[:DATA] <message>");
				}
			} else{
				player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
			}
			return true;
		} else if(cmd.getName().equalsIgnoreCase("undoprint")){
			if(player.hasPermission("printer.print") || player.hasPermission("printer.print.admin")){
				if(undo.containsKey(player.getName())){
					// Undoes the newest entry, the one at the end of the list, before removing it.
					undo.get(player.getName()).get(undo.get(player.getName()).size() - 1).undo();
					ArrayList<Text> alt = undo.get(player.getName());
					alt.remove(alt.size() - 1);
					if(alt.isEmpty()){
						undo.remove(player.getName());
					} else{
						undo.put(player.getName(), alt);
					}
					player.sendMessage("UNDO SUCCESSFUL_");
				} else{
					player.sendMessage(ChatColor.RED + "Nothing left to undo.");
				}
			} else{
				player.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
			}
			return true;
		}
		// Returning false for any other command name lets Bukkit show that command's usage.
		return false;
	}
}
