// Stand-in for a Minecraft world, not the real API: each block's material and data by
// coordinates, air and 0 where nothing was set.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();

	public Block getBlockAt(int x, int y, int z){
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
	}

	/** Every block that is not air. */
	public List<Block> getBlocks(){
		List<Block> solid = new ArrayList<Block>();
		for(Block block : blocks.values()){
			if(block.getType() != Material.AIR){
				solid.add(block);
			}
		}
		return solid;
	}
}
