// Stand-in for Bukkit's PluginManager, not the real API: the stand-in server fires no events, so
// registering a listener does nothing.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public void registerEvents(Listener listener, JavaPlugin plugin){
	}
}
