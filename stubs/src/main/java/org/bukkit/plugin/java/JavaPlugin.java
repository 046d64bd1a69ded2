// Stand-in for Bukkit's JavaPlugin, not the real API: the base of a plug-in that the stand-in
// server creates, with its data folder, config.yml and logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private String name;
	private File dataFolder;
	private FileConfiguration config;

	/** Used by the stand-in server: the name from plugin.yml and the folder the plug-in keeps its files in. */
	public final void init(String name, File dataFolder){
		this.name = name;
		this.dataFolder = dataFolder;
	}

	public void onEnable(){
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}

	/** The configuration, read from config.yml in the data folder on first use when that file exists. */
	public FileConfiguration getConfig(){
		if(config == null){
			config = new FileConfiguration();
			config.load(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	/** Writes the configuration to config.yml in the data folder. */
	public void saveConfig(){
		getConfig().save(new File(dataFolder, "config.yml"));
	}

	public File getDataFolder(){
		return dataFolder;
	}

	public Logger getLogger(){
		return Logger.getLogger(name);
	}
}
