// Stand-in for Bukkit's static server access, not the real API: the stand-in server's plug-in
// manager and its online players.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();
	private static final Map<String, Player> players = new HashMap<String, Player>();

	private Bukkit(){
	}

	public static PluginManager getPluginManager(){
		return pluginManager;
	}

	/** The online player of that name, or null. */
	public static Player getPlayer(String name){
		return players.get(name);
	}

	/** Used by the stand-in server: this player is now the one online. */
	public static void setOnlinePlayer(Player player){
		players.clear();
		players.put(player.getName(), player);
	}
}
