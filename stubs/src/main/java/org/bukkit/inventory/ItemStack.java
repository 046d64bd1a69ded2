// Stand-in for Bukkit's ItemStack, not the real API: a stack of one material.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;

	/** Throws NullPointerException for a null material. */
	public ItemStack(Material type){
		if(type == null){
			throw new NullPointerException("Material cannot be null");
		}
		this.type = type;
	}
}
