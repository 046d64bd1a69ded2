// Stand-in for Bukkit's materials, not the real API: air and a short list of 1.12 block names.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, DIRT, COBBLESTONE, WOOD, SAND, GLASS, WOOL, GOLD_BLOCK, IRON_BLOCK, BRICK, OBSIDIAN, DIAMOND_BLOCK;

	/** The material of that exact name, or null for an unknown name. */
	public static Material getMaterial(String name){
		for(Material material : values()){
			if(material.name().equals(name)){
				return material;
			}
		}
		return null;
	}
}
