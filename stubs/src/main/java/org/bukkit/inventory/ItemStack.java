// Stand-in for Bukkit's ItemStack, not the real API: it only refuses a null material.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	/** Throws NullPointerException for a null material. */
	public ItemStack(Material type){
		if(type == null){
			throw new NullPointerException("Material cannot be null");
		}
	}
}
