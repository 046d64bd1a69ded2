// Stand-in for Bukkit's Player, not the real API: a named player at a location, holding the
// permissions it was given, whose messages are printed.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Location location;
	private final Set<String> permissions;
	private final PrintStream out;

	public Player(String name, Location location, Collection<String> permissions, PrintStream out){
		this.name = name;
		this.location = location;
		this.permissions = new HashSet<String>(permissions);
		this.out = out;
	}

	@Override
	public String getName(){
		return name;
	}

	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message){
		out.println(message);
	}

	/** A copy: changing it does not move the player. */
	public Location getLocation(){
		return location.clone();
	}
}
