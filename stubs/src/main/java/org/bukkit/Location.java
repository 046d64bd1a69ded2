// Stand-in for Bukkit's Location, not the real API: a point in a world with a yaw.
package org.bukkit;

import org.bukkit.block.Block;

/**
 * Keeps no pitch, unlike Bukkit's Location, which also stores a pitch and takes it after yaw in
 * its constructor.
 */
public class Location implements Cloneable {
	private final World world;
	private double x;
	private double y;
	private double z;
	private float yaw;

	public Location(World world, double x, double y, double z, float yaw){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
	}

	/** Moves this location itself and returns it. */
	public Location add(double x, double y, double z){
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Block getBlock(){
		return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public float getYaw(){
		return yaw;
	}

	public void setYaw(float yaw){
		this.yaw = yaw;
	}

	@Override
	public Location clone(){
		return new Location(world, x, y, z, yaw);
	}

	@Override
	public boolean equals(Object other){
		if(!(other instanceof Location)){
			return false;
		}
		Location location = (Location) other;
		return world == location.world && x == location.x && y == location.y && z == location.z && yaw == location.yaw;
	}

	@Override
	public int hashCode(){
		return java.util.Arrays.hashCode(new double[]{x, y, z, yaw});
	}
}
