/*
 * Draws a text message as a wall of blocks in a Bukkit world and can later put the replaced blocks
 * back. A caller builds a Text with the message and a compass direction, sets a location and a
 * material (and optionally a data byte), then calls print. print reads the message one character
 * at a time. For each one it sends that glyph's cell coordinates to plot and then advances a
 * shared cursor block with move. plot and move both turn a column offset into a world offset on
 * the axis chosen by direction, while rows always go up the y axis. plot records each block's
 * first-seen type and data in two maps, and undo later writes them back.
 */
package me.allenia.printer;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * An instance holds one message's drawing state: the cursor in block, the material and data
 * applied to every plotted block, and the maps of replaced blocks that undo restores.
 */
public class Text {
	/**
	 * Each char is matched case-sensitively against the glyph branches in print, so uppercase and
	 * lowercase letters have separate shapes.
	 */
	public String message;
	/**
	 * Anchor for print. Location.add changes the Location it is called on, so print shifts this
	 * stored location one block along the text axis before taking the first cursor block from it.
	 */
	public Location location;
	/**
	 * Type written to every block plot touches; it stays null until setMaterial is called.
	 */
	public Material material;
	/**
	 * Compared ignoring case with north, south, east and west in print, plot and move; only those
	 * four values set the cursor or a target block.
	 */
	public String direction;
	/**
	 * Cursor: the block at glyph cell (0,0) for the character being drawn. print sets it, move
	 * replaces it, and plot reads it as the origin of every offset.
	 */
	public Block block;
	public Player player;
	/**
	 * Takes only the message and direction; location and material stay null until their setters
	 * are called.
	 */
	public Text(String msg,String dir) {
		this.message = msg;		
		this.direction = dir;
	}
	
	/**
	 * Starts false; setWorldGuardCheck is the only method here that changes it.
	 */
	public boolean worldGuardCheck = false;
	/**
	 * Block type found at each plotted location before this object first overwrote it. undo walks
	 * its keys, and nothing here clears it, so it keeps growing across repeated print calls.
	 */
	public HashMap<Location,Material> originalMaterials = new HashMap<Location,Material>();
	/**
	 * Parallel to originalMaterials: plot fills both maps with the same key in the same call, so
	 * every key there is also a key here, which undo relies on when it unboxes the stored byte.
	 */
	public HashMap<Location,Byte> originalData = new HashMap<Location,Byte>();
	
	/**
	 * Data byte written to every plotted block after its type; it starts at Byte.MIN_VALUE until
	 * setData replaces it.
	 */
	public Byte data = Byte.MIN_VALUE;
	
	public void setMaterial(Material mat) {
		this.material = mat;
	}
	
	public Material getMaterial() {
		return this.material;
	}
	
	public void setLocation(Location loc) {
		this.location = loc;
	}
	
	public Location getLocation() {
		return this.location;
	}
	
	/**
	 * Stores the given player and sets the flag in one step, so through this method the flag
	 * becomes true together with a stored player.
	 */
	public void setWorldGuardCheck(Player p) {
		this.player = p;
		this.worldGuardCheck = true;
	}
	
	
	
	/**
	 * Draws the whole message, starting one block past location. For each character it runs the
	 * matching glyph branch, which plots the glyph's cells relative to block and then calls move
	 * to advance the cursor by the glyph's width plus a gap. Every character is tested against
	 * every branch, but each branch tests a different char, so at most one branch runs per
	 * character.
	 */
	public void print() {
		Integer index = 0;
		// The first cursor is one block beyond location, in the direction columns grow: north adds
		// 1 to x, south subtracts 1 from x, east adds 1 to z, west subtracts 1 from z. These signs
		// match the ones plot and move use.
		if(this.direction.equalsIgnoreCase("north")) {
			block = location.add(1,0,0).getBlock();
		}
		if(this.direction.equalsIgnoreCase("south")) {
			block = location.add(-1,0,0).getBlock();
		}
		if(this.direction.equalsIgnoreCase("east")) {
			block = location.add(0,0,1).getBlock();
		}
		if(this.direction.equalsIgnoreCase("west")) {
			block = location.add(0,0,-1).getBlock();
		}
		// An empty message skips the loop, so nothing is plotted and only the start block is
		// computed.
		while(index < this.message.length()) {
			// Saved so the check after all glyph branches can tell whether any branch moved the
			// cursor.
			Block startBlock = block;
			// A space plots nothing and only advances three columns, which still counts as a move
			// for the placeholder check.
			if(this.message.charAt(index) == ' ') {
				move(3,0);
			}
			// Glyph cells are (column, row). Column 0 is the cursor block and columns grow along
			// the text axis; row 0 is the cursor's height and rows grow upward to 6, so capitals
			// fill a box 5 wide and 7 tall. For 'A' facing north with the cursor at (11,64,20),
			// plot(0,0) sets (11,64,20) and plot(4,5) sets (15,69,20).
			if(this.message.charAt(index) == 'A') {
				plot(0,0);
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(1,6);
				plot(2,6);
				plot(3,6);
				plot(4,5);
				plot(4,4);
				plot(4,3);
				plot(4,2);
				plot(4,1);
				plot(4,0);
				plot(1,4);
				plot(2,4);
				plot(3,4);
				// An advance of 6 is the five glyph columns plus one empty column; in the north
				// example above the cursor goes from x 11 to x 17 after 'A'.
				move(6,0);
			}
			if(this.message.charAt(index) == 'B') {
				plot(0,0);
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(1,6);
				plot(2,6);
				plot(3,6);
				plot(4,5);
				plot(1,4);
				plot(2,4);
				plot(3,4);
				plot(4,3);
				plot(4,2);
				plot(4,1);
				plot(3,0);
				plot(2,0);
				plot(1,0);
				plot(0,6);
				move(6,0);
			}
			if(this.message.charAt(index) == 'C') {			
				plot(1,0);
				plot(2,0);
				plot(3,0);				
				plot(4,1);
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(1,6);
				plot(2,6);
				plot(3,6);
				plot(4,5);
				move(6,0);
			}
			if(this.message.charAt(index) == 'D') {			
				plot(0,0);
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(0,6);
				plot(1,6);
				plot(2,6);
				plot(3,6);				
				plot(4,5);
				plot(4,4);
				plot(4,3);
				plot(4,2);
				plot(4,1);
				plot(1,0);
				plot(2,0);
				plot(3,0);

				move(6,0);
			}
			if(this.message.charAt(index) == 'E') {			
				plot(0,0);
				plot(1,0);
				plot(2,0);
				plot(3,0);
				plot(4,0);
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(0,6);
				plot(1,4);
				plot(2,4);
				plot(1,6);
				plot(2,6);
				plot(3,6);
				plot(4,6);
				move(6,0);
			}
			if(this.message.charAt(index) == 'F') {			
				plot(0,0);				
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(0,6);
				plot(1,4);
				plot(2,4);
				plot(1,6);
				plot(2,6);
				plot(3,6);
				plot(4,6);
				move(6,0);
			}			
			if(this.message.charAt(index) == 'G') {			
				plot(1,0);
				plot(2,0);
				plot(3,0);							
				plot(4,1);
				plot(4,2);
				plot(4,3);
				plot(4,4);
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(1,6);
				plot(2,6);
				plot(3,6);
				plot(4,6);
				plot(3,4);
				move(6,0);
			}
			if(this.message.charAt(index) == 'H') {			
				plot(0,0);				
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(0,6);
				plot(1,4);
				plot(2,4);
				plot(3,4);
				plot(4,4);
				plot(4,5);
				plot(4,6);
				plot(4,3);
				plot(4,2);
				plot(4,1);
				plot(4,0);
				move(6,0);
			}
			// 'I' spans only columns 0 to 2, so it advances 4 instead of 6.
			if(this.message.charAt(index) == 'I') {			
				plot(0,0);
				plot(1,0);
				plot(2,0);				
				plot(1,1);
				plot(1,2);
				plot(1,3);
				plot(1,4);
				plot(1,5);
				plot(1,6);
				plot(0,6);
				plot(2,6);
				move(4,0);
			}
			if(this.message.charAt(index) == 'J') {			
							
				plot(0,1);
				plot(1,0);
				plot(2,0);				
				plot(3,0);
				plot(4,1);
				plot(4,2);
				plot(4,3);
				plot(4,4);
				plot(4,5);
				plot(4,6);
				
				
				
				
				move(6,0);
			}
			if(this.message.charAt(index) == 'K') {			
				plot(0,0);				
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(0,6);
				plot(1,4);
				plot(2,4);
				plot(3,5);
				plot(4,6);
				plot(3,3);
				plot(4,2);
				plot(4,1);
				plot(4,0);
				move(6,0);
			}
			if(this.message.charAt(index) == 'L') {			
				plot(0,0);	
				plot(1,0);
				plot(2,0);
				plot(3,0);
				plot(4,0);
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(0,6);
				move(6,0);
			}
			if(this.message.charAt(index) == 'M') {			
				plot(0,0);				
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(0,6);
				plot(1,5);
				plot(2,4);
				plot(3,5);
				plot(4,6);
				plot(4,5);
				plot(4,4);
				plot(4,3);
				plot(4,2);
				plot(4,1);
				plot(4,0);
				move(6,0);
			}
			if(this.message.charAt(index) == 'N') {			
				plot(0,0);				
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(0,6);
				plot(1,5);
				plot(2,4);
				plot(3,3);
				plot(4,3);
				plot(4,2);
				plot(4,1);
				plot(4,0);
				plot(4,4);
				plot(4,5);
				plot(4,6);
				move(6,0);
			}
			if(this.message.charAt(index) == 'O') {			
				plot(0,1);				
				plot(1,0);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(1,6);
				plot(2,6);
				plot(3,6);
				plot(4,5);
				plot(4,4);
				plot(4,3);
				plot(4,2);
				plot(4,1);
				plot(3,0);
				plot(2,0);
				move(6,0);
			}
			if(this.message.charAt(index) == 'P') {			
				plot(0,0);				
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(0,6);
				plot(1,6);
				plot(2,6);
				plot(3,6);
				plot(4,5);
				plot(3,4);
				plot(2,4);
				plot(1,4);
				move(6,0);
			}
			if(this.message.charAt(index) == 'Q') {			
				plot(0,1);				
				plot(1,0);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(1,6);
				plot(2,6);
				plot(3,6);
				plot(4,5);
				plot(4,4);
				plot(4,3);
				plot(4,2);
				plot(4,0);
				plot(3,1);
				plot(2,0);
				move(6,0);
			}
			if(this.message.charAt(index) == 'R') {			
				plot(0,0);				
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(0,6);
				plot(1,6);
				plot(2,6);
				plot(3,6);
				plot(4,5);
				plot(3,4);
				plot(2,4);
				plot(1,4);
				plot(4,3);
				plot(4,2);
				plot(4,1);
				plot(4,0);
				move(6,0);
			}
			if(this.message.charAt(index) == 'S') {			
				plot(0,1);				
				plot(1,0);
				plot(2,0);
				plot(3,0);
				plot(4,1);
				plot(4,2);
				plot(4,3);				
				plot(3,4);
				plot(2,4);
				plot(1,4);
				plot(0,5);
				plot(1,6);
				plot(2,6);
				plot(3,6);
				plot(4,6);

				move(6,0);
			}
			if(this.message.charAt(index) == 'T') {							
				plot(2,0);				
				plot(2,1);
				plot(2,2);
				plot(2,3);
				plot(2,4);
				plot(2,5);
				plot(2,6);
				plot(1,6);
				plot(0,6);
				plot(3,6);
				plot(4,6);
				move(6,0);
			}
			if(this.message.charAt(index) == 'U') {			
				plot(0,1);				
				plot(1,0);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(0,6);
				plot(4,6);
				plot(4,5);
				plot(4,4);
				plot(4,3);
				plot(4,2);
				plot(4,1);
				plot(3,0);
				plot(2,0);

				
				move(6,0);
			}
			if(this.message.charAt(index) == 'V') {			
				plot(0,6);				
				plot(0,5);
				plot(0,4);
				plot(0,3);
				plot(1,2);
				plot(1,1);
				plot(2,0);
				plot(3,1);				
				plot(3,2);
				plot(4,3);
				plot(4,4);
				plot(4,5);
				plot(4,6);
				move(6,0);
			}	
			if(this.message.charAt(index) == 'W') {			
				plot(0,0);				
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);				
				plot(0,6);
				plot(1,1);
				plot(2,2);
				plot(3,1);
				plot(4,0);
				plot(4,1);
				plot(4,2);
				plot(4,3);
				plot(4,4);
				plot(4,5);
				plot(4,6);
				move(6,0);
			}
			if(this.message.charAt(index) == 'X') {			
				plot(0,0);				
				plot(0,1);
				plot(0,2);
				plot(1,3);
				plot(2,4);
				plot(3,5);
				plot(4,6);
				plot(0,6);
				plot(1,5);
				plot(3,3);
				plot(4,2);
				plot(4,1);
				plot(4,0);
				move(6,0);
			}
			if(this.message.charAt(index) == 'Y') {			
				plot(2,0);				
				plot(2,1);				
				plot(2,2);
				plot(2,3);
				plot(2,4);
				plot(1,5);
				plot(0,6);
				plot(3,5);
				plot(4,6);

				
				move(6,0);
			}	
			if(this.message.charAt(index) == 'Z') {			
				plot(0,0);				
				plot(1,0);
				plot(2,0);
				plot(3,0);
				plot(4,0);
				plot(0,1);
				plot(1,2);
				plot(2,3);
				plot(3,4);
				plot(4,5);
				plot(4,6);
				plot(3,6);
				plot(2,6);
				plot(1,6);
				plot(0,6);

				
				move(6,0);
			}
			// Most lowercase shapes sit in rows 0 to 4; letters with ascenders such as 'b', 'd'
			// and 'h' reach row 6 like the capitals.
			if(this.message.charAt(index) == 'a') {			
				plot(0,1);				
				plot(1,0);
				plot(2,0);
				plot(3,0);
				plot(4,0);
				plot(4,1);
				plot(4,2);
				plot(4,3);
				plot(3,4);
				plot(2,4);
				plot(1,4);
				plot(1,2);
				plot(2,2);
				plot(3,2);
				move(6,0);
			}
			if(this.message.charAt(index) == 'b') {			
				plot(0,0);				
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(0,6);
				plot(1,0);
				plot(2,0);
				plot(3,0);
				plot(4,1);
				plot(4,2);
				plot(4,3);
				plot(3,4);
				plot(2,4);
				plot(1,3);
				move(6,0);
			}
			if(this.message.charAt(index) == 'c') {			
				plot(0,1);				
				plot(0,2);
				plot(0,3);
				plot(1,4);
				plot(2,4);
				plot(3,4);
				plot(4,3);
				plot(4,1);
				plot(3,0);
				plot(2,0);
				plot(1,0);
				move(6,0);
			}
			if(this.message.charAt(index) == 'd') {			
				plot(4,0);				
				plot(4,1);
				plot(4,2);
				plot(4,3);
				plot(4,4);
				plot(4,5);
				plot(4,6);

				plot(3,0);
				plot(2,0);
				plot(1,0);
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(1,4);
				plot(2,4);
				plot(3,3);

				
				move(6,0);
			}
			if(this.message.charAt(index) == 'e') {			
				plot(1,0);						
				plot(2,0);
				plot(3,0);
				plot(4,0);
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(1,4);
				plot(2,4);
				plot(3,4);
				plot(4,3);				
				plot(4,2);
				plot(3,2);
				plot(2,2);
				plot(1,2);
				move(6,0);
			}
			if(this.message.charAt(index) == 'f') {			
							
				plot(1,0);
				plot(1,1);
				plot(1,2);
				plot(1,3);
				plot(1,4);
				plot(1,5);
				plot(2,6);
				plot(3,6);
				plot(0,4);
				plot(2,4);
				plot(3,4);
				// 'f' uses columns 0 to 3, so its advance is 5.
				move(5,0);
			}
			if(this.message.charAt(index) == 'g') {			
							
				plot(0,2);							
				plot(0,3);
				plot(1,4);
				plot(2,4);
				plot(3,4);
				plot(4,4);
				plot(4,3);				
				plot(4,2);
				plot(4,1);
				plot(3,1);
				plot(2,1);
				plot(1,1);
				
				// Row -1 is one block below the cursor. The descenders of 'g', 'p', 'q', 'y', ','
				// and ';' go there, outside the 0 to 6 box.
				plot(4,0);
				plot(3,-1);
				plot(2,-1);
				plot(1,-1);
				plot(0,-1);
				
				
				move(6,0);
			}	
			if(this.message.charAt(index) == 'h') {			
				plot(0,0);				
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(0,6);
				plot(1,3);
				plot(2,4);
				plot(3,4);
				plot(4,3);				
				plot(4,2);
				plot(4,1);
				plot(4,0);

				
				
				
				move(6,0);
			}
			// 'i' is one column wide: a stem in rows 0 to 4, an empty row 5 and a dot at row 6.
			// Its advance of 2 leaves one gap column.
			if(this.message.charAt(index) == 'i') {			
				plot(0,0);				
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,6);

				
				
				
				move(2,0);
			}	
			if(this.message.charAt(index) == 'j') {			
				plot(0,1);				
				plot(1,0);
				plot(2,0);
				plot(3,0);
				plot(4,1);
				plot(4,2);
				plot(4,3);
				plot(4,4);
				plot(4,6);
				
								
				
				
				move(6,0);
			}
			// 'k' uses columns 0 to 3, so it advances 5.
			if(this.message.charAt(index) == 'k') {			
				plot(0,0);				
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);
				plot(0,6);
				plot(1,2);
				plot(2,1);
				plot(3,0);
				plot(2,3);
				plot(3,4);
				
				
				move(5,0);
			}
			// 'l' is a stem in rows 1 to 6 with a foot at (1,0), so it needs two columns and
			// advances 3.
			if(this.message.charAt(index) == 'l') {			
				plot(1,0);				
				plot(0,5);
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);				
				plot(0,6);
				
								
				
				move(3,0);
			}
			if(this.message.charAt(index) == 'm') {			
				plot(0,0);				
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				
				plot(1,4);
				
				plot(2,3);
				plot(2,2);

				plot(3,4);
				
				plot(4,3);				
				plot(4,2);
				plot(4,1);
				plot(4,0);

				
				move(6,0);
			}
			if(this.message.charAt(index) == 'n') {			
				plot(0,0);				
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				
				plot(1,4);				
				plot(2,4);
				plot(3,4);				
				
				plot(4,3);				
				plot(4,2);
				plot(4,1);
				plot(4,0);
				

				
				move(6,0);
			}
			if(this.message.charAt(index) == 'o') {						
				
				plot(0,1);
				plot(0,2);			
				plot(0,3);
				plot(1,4);
				plot(2,4);
				plot(3,4);				
				plot(4,3);				
				plot(4,1);
				plot(3,0);
				plot(2,0);
				plot(1,0);	
				plot(4,2);
				move(6,0);
			}
			if(this.message.charAt(index) == 'p') {						
				plot(0,0);				
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);	
				
				// Single descender cell under the stem of 'p'; 'q' mirrors it at column 4.
				plot(0,-1);
				
				plot(1,1);
				plot(2,1);
				plot(3,1);
				plot(4,2);
				plot(4,3);
				plot(3,4);
				plot(2,4);
				plot(1,3);
				
				move(6,0);
			}
			if(this.message.charAt(index) == 'q') {						
				plot(4,0);				
				plot(4,1);
				plot(4,2);
				plot(4,3);
				plot(4,4);	
				
				plot(4,-1);
				
				plot(3,1);
				plot(2,1);
				plot(1,1);
				plot(0,2);
				plot(0,3);
				plot(1,4);
				plot(2,4);
				plot(3,3);
				
				move(6,0);				
			}
			if(this.message.charAt(index) == 'r') {						
				plot(0,0);				
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);	
												
				plot(1,3);
				plot(2,4);
				plot(3,4);
				plot(4,3);
				
								
				
				move(6,0);
			}
			if(this.message.charAt(index) == 's') {						
				
				plot(0,0);				
				plot(1,0);
				plot(2,0);
				plot(3,0);
				plot(4,1);
				plot(3,2);
				plot(2,2);
				plot(1,2);
				plot(0,3);
				plot(1,4);
				plot(2,4);			
				plot(3,4);
				plot(4,4);
				
				
				
				move(6,0);
			}
			// 't' stays within columns 0 to 2 and advances 4, like 'I'.
			if(this.message.charAt(index) == 't') {						
				
				plot(0,4);
				plot(2,0);
				plot(1,5);
				plot(1,1);	
				plot(1,2);
				plot(1,3);
				plot(1,4);
				plot(1,6);
				plot(2,4);
				
				
				move(4,0);
			}
			if(this.message.charAt(index) == 'u') {						
				plot(0,1);				
				plot(0,2);			
				plot(0,3);				
				plot(4,3);	
				
				plot(4,1);
				plot(3,0);
				plot(2,0);
				plot(1,0);	
				plot(4,2);
				plot(0,4);
				plot(4,4);	
				
				plot(4,0);
				
				move(6,0);
			}
			if(this.message.charAt(index) == 'v') {						
				plot(0,4);				
				plot(0,3);
				plot(0,2);
				plot(1,1);	
				
				plot(2,0);
				plot(3,1);
				plot(4,2);
				plot(4,3);
				plot(4,4);	
								
				
				
				
				move(6,0);
			}
			if(this.message.charAt(index) == 'w') {						
				plot(0,4);				
				plot(0,3);
				plot(0,2);
				plot(0,1);
				
				plot(1,0);
				plot(2,0);
				plot(3,0);
				plot(4,0);
				
				plot(2,1);
				plot(2,2);
				
				
				plot(4,1);
				plot(4,2);
				plot(4,3);
				plot(4,4);	
								
				
				
				
				
				
				move(6,0);
			}
			if(this.message.charAt(index) == 'x') {						
				plot(0,0);				
				plot(1,1);
				plot(2,2);
				plot(3,3);	
				plot(4,4);				
				
				plot(0,4);
				plot(1,3);
				plot(3,1);
				plot(4,0);				
								
				
				
				move(6,0);
			}
			if(this.message.charAt(index) == 'y') {						
				plot(0,4);				
				plot(0,3);
				plot(0,2);
							
				plot(1,1);
				plot(2,1);
				plot(3,1);
				plot(4,1);	
				
				plot(4,2);
				plot(4,3);
				plot(4,4);				
				
				plot(4,0);
				plot(3,-1);
				plot(2,-1);
				plot(1,-1);
				plot(0,-1);
				
										
				
				
				move(6,0);
			}
			if(this.message.charAt(index) == 'z') {						
				plot(0,0);				
				plot(1,0);
				plot(2,0);
				plot(3,0);
				plot(4,0);	
				
				plot(1,1);
				plot(2,2);
				plot(3,3);
				
				plot(0,4);								
				plot(1,4);
				plot(2,4);
				plot(3,4);
				plot(4,4);
				
												
				
				
				move(6,0);
			}
			// The digits share the capital box of columns 0 to 4 and rows 0 to 6, and all of them
			// advance 6.
			if(this.message.charAt(index) == '1') {						
				plot(0,0);
				plot(1,0);
				plot(2,0);
				plot(3,0);
				plot(4,0);				
				plot(2,1);
				plot(2,2);
				plot(2,3);
				plot(2,4);
				plot(2,5);
				plot(2,6);				
				plot(1,5);
				
								
				
				move(6,0);
			}
			if(this.message.charAt(index) == '2') {						
				plot(0,0);
				plot(1,0);
				plot(2,0);
				plot(3,0);
				plot(4,0);				
				plot(4,1);	
				plot(0,1);
				plot(1,2);
				plot(2,3);
				plot(3,3);
				plot(4,4);				
				plot(4,5);
				plot(3,6);
				plot(2,6);
				plot(1,6);
				plot(0,5);
				

				
				move(6,0);
			}
			if(this.message.charAt(index) == '3') {						
				plot(0,1);				
				plot(1,0);
				plot(2,0);
				plot(3,0);
				plot(4,1);	
				plot(4,2);				
				plot(3,3);
				plot(2,3);
				
				plot(4,4);				
				plot(4,5);
				plot(3,6);
				plot(2,6);
				plot(1,6);
				plot(0,5);
								
				
				
				move(6,0);
			}
			if(this.message.charAt(index) == '4') {						
				plot(4,0);				
				plot(4,1);
				plot(4,2);
				plot(4,3);
				plot(4,4);
				plot(4,5);
				plot(4,6);
				plot(3,6);
				plot(3,2);
				plot(2,2);				
				plot(1,2);
				plot(0,2);
				plot(0,3);
				plot(1,4);
				plot(2,5);
				
				
				
				move(6,0);
			}
			if(this.message.charAt(index) == '5') {						
				plot(0,1);				
				plot(1,0);
				plot(2,0);
				plot(3,0);
				plot(4,1);
				plot(4,2);				
				plot(4,3);
				plot(3,4);
				plot(2,4);
				
				plot(1,4);
				plot(0,4);
				plot(0,5);
				
				plot(0,6);				
				plot(1,6);
				plot(2,6);
				plot(3,6);
				plot(4,6);
				
				
				
				move(6,0);
			}
			if(this.message.charAt(index) == '6') {						
				plot(0,1);				
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(1,0);
				plot(2,0);				
				plot(3,0);
				plot(4,1);
				plot(4,2);
				
				plot(3,3);
				plot(2,3);
				plot(1,3);
				plot(1,5);
				plot(2,6);
				plot(3,6);
				
				move(6,0);
			}
			if(this.message.charAt(index) == '7') {						
				plot(2,0);				
				plot(2,1);
				plot(2,2);				
				plot(3,3);
				plot(4,4);
				plot(4,5);
				plot(4,6);
				plot(3,6);
				plot(2,6);
				plot(1,6);
				plot(0,6);
				plot(0,5);
				
				
				
				move(6,0);
			}
			if(this.message.charAt(index) == '8') {						
				plot(0,1);			
				plot(1,0);
				plot(2,0);
				plot(3,0);
				plot(4,1);	
				plot(4,2);				
				plot(3,3);
				plot(2,3);
				plot(4,4);				
				plot(4,5);
				plot(3,6);
				plot(2,6);
				plot(1,6);
				plot(0,5);
				plot(0,2);
				
				plot(1,3);
				plot(0,4);
												
				move(6,0);
			}
			if(this.message.charAt(index) == '9') {						
				plot(1,0);
				plot(2,0);
				plot(3,1);
				plot(4,2);
				plot(4,3);
				plot(4,4);
				plot(4,5);
				plot(3,6);
				plot(2,6);
				plot(1,6);
				plot(0,5);
				plot(0,4);
				plot(1,3);
				plot(2,3);
				plot(3,3);
				
				
				
				move(6,0);
			}
			if(this.message.charAt(index) == '0') {						
				plot(0,1);				
				plot(1,0);
				
				plot(0,2);				
				plot(0,3);
				plot(0,4);
				plot(0,5);
				
				plot(1,6);				
				plot(2,6);
				plot(3,6);
				plot(4,5);
				plot(4,4);
				
				plot(4,3);
				plot(4,2);
				plot(4,1);
				plot(3,0);
				plot(2,0);
				
				plot(1,2);
				plot(2,3);
				plot(3,4);
				
				
				move(6,0);
			}
			
			// '~' reaches column 5, so it advances 7 to keep one empty column after it; '@' below
			// does the same.
			if(this.message.charAt(index) == '~') {				
				plot(0,5);
				plot(1,6);
				plot(2,6);
				plot(3,5);
				plot(4,5);
				plot(5,6);
				move(7,0);	
			}
			
			
			// The backtick sits only in rows 4 to 6, near the top of the box, and advances 3.
			if(this.message.charAt(index) == '`') {				
				plot(0,6);				
				plot(0,5);
				plot(1,4);
				move(3,0);
			}
			// '!' leaves row 1 empty between the dot at row 0 and the stroke in rows 2 to 6.
			if(this.message.charAt(index) == '!') {				
				plot(0,0);	
				plot(0,2);
				plot(0,3);				
				plot(0,4);
				plot(0,5);
				plot(0,6);
				move(2,0);
			}
			if(this.message.charAt(index) == '@') {				
				plot(4,0);				
				plot(3,0);
				plot(2,0);
				plot(1,0);
				plot(0,1);				
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(0,5);	
				
				plot(1,6);				
				plot(2,6);
				plot(3,6);
				plot(4,6);
				plot(5,5);				
				plot(5,4);
				plot(5,3);
				plot(5,2);				
				plot(4,2);
				plot(3,2);				
				plot(2,2);
				plot(3,3);				
				plot(2,3);
				plot(3,4);
				plot(2,4);
				move(7,0);
			}
			if(this.message.charAt(index) == '#') {					
				plot(1,0);
				plot(1,1);
				plot(1,2);
				plot(1,3);
				plot(1,4);
				plot(1,5);
				plot(1,6);
				
				plot(3,0);
				plot(3,1);
				plot(3,2);
				plot(3,3);
				plot(3,4);
				plot(3,5);
				plot(3,6);
				
				plot(0,4);				
				plot(2,4);
				plot(4,4);
				
				plot(0,2);				
				plot(2,2);
				plot(4,2);
				
				
				move(6,0);
			}
			if(this.message.charAt(index) == '$') {				
				plot(2,0);				
				plot(0,1);
				plot(1,1);
				plot(2,1);
				
				plot(3,1);
				plot(4,2);				
				plot(3,3);
				plot(2,3);
				
				plot(1,3);
				plot(0,4);				
				plot(1,5);
				plot(2,5);
				
				plot(3,5);				
				plot(4,5);
				plot(2,6);
								
				
				
				move(6,0);
			}
			if(this.message.charAt(index) == '%') {				
				plot(0,0);				
				plot(1,1);
				plot(1,2);
				plot(2,3);
				
				plot(3,4);
				plot(3,5);				
				plot(4,6);
				
				plot(0,6);
				plot(0,5);				
				plot(4,0);
				plot(4,1);
				
								
				
				move(6,0);
			}
			if(this.message.charAt(index) == '^') {				
				plot(0,4);				
				plot(1,5);
				plot(2,6);
				plot(3,5);
				plot(4,4);

				
				
				move(6,0);
			}
			if(this.message.charAt(index) == '&') {				
				plot(1,0);				
				plot(2,0);
				
				plot(0,1);
				plot(0,2);
				
				plot(1,3);
				plot(2,3);
				plot(3,1);
				plot(4,0);
				plot(3,2);
				plot(4,3);
				plot(2,2);

				plot(2,4);
				plot(3,5);
				plot(1,5);
				plot(2,6);
				
								
				
				move(6,0);
			}
			if(this.message.charAt(index) == '(') {				
				plot(3,0);				
				plot(2,0);
				plot(1,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				plot(1,5);
				plot(2,6);
				plot(3,6);
				
								
				
				move(5,0);
			}
			if(this.message.charAt(index) == ')') {				
				plot(0,0);				
				plot(1,0);
				plot(2,1);
				plot(3,2);
				plot(3,3);
				plot(3,4);
				plot(2,5);
				plot(1,6);
				plot(0,6);
				
								
				
				move(5,0);
			}
			if(this.message.charAt(index) == '_') {				
				plot(0,0);				
				plot(1,0);
				plot(2,0);
				plot(3,0);

								
				plot(4,0);
				move(6,0);
			}
			if(this.message.charAt(index) == '-') {				
				plot(0,3);				
				plot(1,3);
				plot(2,3);
				plot(3,3);

								
				plot(4,3);
				move(6,0);
			}
			if(this.message.charAt(index) == '=') {				
				plot(0,1);				
				plot(1,1);
				plot(2,1);
				plot(3,1);

								
				plot(4,1);
				
				plot(0,4);				
				plot(1,4);
				plot(2,4);
				plot(3,4);

								
				plot(4,4);
				
				move(6,0);
			}
			if(this.message.charAt(index) == '+') {				
				plot(2,1);				
				plot(2,2);
				plot(2,3);

								
				plot(2,4);
				plot(2,5);
				
				plot(0,3);				
				plot(1,3);

				
				plot(3,3);				
				plot(4,3);
				
				
				move(6,0);
			}
			if(this.message.charAt(index) == '[') {				
				plot(0,0);				
				plot(1,0);
				
				plot(0,1);
				plot(0,2);
				plot(0,3);
				plot(0,4);
				
				plot(0,5);				
				plot(0,6);
				plot(1,6);
				
				plot(2,0);
				plot(2,6);
				
								
				
				move(4,0);
			}
			if(this.message.charAt(index) == ']') {				
				plot(1,0);				
				plot(2,0);
				
				plot(2,1);
				plot(2,2);
				plot(2,3);
				plot(2,4);
				
				plot(2,5);				
				plot(2,6);
				plot(1,6);
				
				plot(0,6);
				plot(0,0);
								
				
				
				move(4,0);
			}
			// '{' has its point at (0,3) and curls out to column 2 at the top and bottom rows, so
			// it advances 5.
			if(this.message.charAt(index) == '{') {				
				
				
				
				
				
				plot(0,3);				
				
				plot(1,2);
				plot(1,1);
				plot(2,0);
				
				plot(1,4);
				plot(1,5);				
				plot(2,6);
				
								
				
				move(5,0);
			}
			if(this.message.charAt(index) == '}') {				
				plot(0,0);				
				plot(1,0);
				
				plot(2,1);
				plot(2,2);
				plot(3,3);
				plot(2,4);
				
				plot(2,5);				
				plot(1,6);
				plot(0,6);
				
				
								
				
				move(5,0);
			}
			// '\\' in Java source is a single backslash character; its stroke runs from (0,6) at
			// the top left down to (4,0).
			if(this.message.charAt(index) == '\\') {				
				plot(0,6);
				
				plot(1,5);
				plot(1,4);
				plot(2,3);
				plot(3,2);
				plot(3,1);				
				plot(4,0);
				
				
								
				
				move(6,0);
			}
			
			// '|' leaves a one-row gap at row 3.
			if(this.message.charAt(index) == '|') {					
				plot(0,0);	
				plot(0,1);
				plot(0,2);	
				
				plot(0,4);
				plot(0,5);
				plot(0,6);
				move(2,0);
			}
			
			// Same dots as ':' below, plus a cell at row -1 under the lower dot.
			if(this.message.charAt(index) == ';') {					
				plot(0,0);	
				plot(0,1);						
				plot(0,4);
				plot(0,5);
				plot(0,-1);
				move(2,0);
			}
			
			if(this.message.charAt(index) == ':') {					
				plot(0,0);	
				plot(0,1);						
				plot(0,4);
				plot(0,5);				
				move(2,0);
			}
			
			// '\'' matches a single apostrophe, drawn high in rows 4 to 6.
			if(this.message.charAt(index) == '\'') {				
				plot(0,4);	
				plot(1,5);						
				plot(1,6);
				
				move(3,0);
			}
			
			if(this.message.charAt(index) == '"') {				
				plot(0,4);	
				plot(1,5);						
				plot(1,6);
				
				plot(2,4);
				plot(3,5);
				plot(3,6);
				move(5,0);
			}
			
			if(this.message.charAt(index) == '<') {				
				plot(3,0);	
				plot(2,1);
				plot(1,2);
				plot(0,3);
				plot(1,4);
				plot(2,5);						
				plot(3,6);				
				move(5,0);
			}
			
			if(this.message.charAt(index) == '>') {				
				plot(0,0);	
				plot(1,1);
				plot(2,2);
				
				plot(3,3);
				plot(2,4);
				plot(1,5);						
				plot(0,6);				
				
				move(5,0);
			}
			// '?' leaves row 1 empty between the dot at (2,0) and the hook above it.
			if(this.message.charAt(index) == '?') {										
				
				
				plot(2,0);	
				
				
				plot(2,2);
				plot(3,3);
				plot(4,4);				
				plot(4,5);
				
				plot(3,6);
				plot(2,6);						
				plot(1,6);
				plot(0,5);				
				move(6,0);
			}
			
			// Like '.', but extended one row below the cursor to form a tail.
			if(this.message.charAt(index) == ',') {					
				plot(0,1);	
				plot(0,0);						
				plot(0,-1);				
				move(2,0);
			}
			
			if(this.message.charAt(index) == '.') {					
				plot(0,1);	
				plot(0,0);										
				move(2,0);
			}
			
			if(this.message.charAt(index) == '/') {					
				plot(0,0);	
				plot(1,1);
				plot(1,2);
				plot(2,3);
				plot(3,4);
				plot(3,5);						
				plot(4,6);
				move(6,0);
			}
			
			
			
			// The cursor did not move, so the character is unknown: draw a placeholder glyph.
			if(startBlock == block) {
				// The placeholder is a small mark in rows 2 to 4 with an advance of 5, so unknown
				// characters still take space. A '*', for example, matches no branch, leaves block
				// unchanged and is drawn this way; every branch that recognises a character calls
				// move, which replaces block.
				plot(0,2);
				plot(0,4);
				plot(1,3);
				plot(2,3);
				plot(3,2);
				plot(3,4);
				move(5,0);			
			}
			
			index++;
		}
	}
	
	/**
	 * Sets one glyph cell. It turns column x into a world offset along the direction's axis (+x
	 * north, -x south, +z east, -z west), adds y to the height, and writes material and data to
	 * the block at the cursor plus that offset.
	 */
	public void plot(Integer x, Integer y ) {		
		Block bl = null;
		if(this.direction.equalsIgnoreCase("north")) {
			bl = block.getLocation().add(x,y,0).getBlock();
		}
		// South mirrors north: column 4 from a cursor at x 11 lands on x 7, so the columns run
		// toward lower x.
		if(this.direction.equalsIgnoreCase("south")) {
			bl = block.getLocation().add(-x,y,0).getBlock();
		}
		if(this.direction.equalsIgnoreCase("east")) {
			bl = block.getLocation().add(0,y,x).getBlock();
		}
		if(this.direction.equalsIgnoreCase("west")) {
			bl = block.getLocation().add(0,y,-x).getBlock();
		}
		
		// The map keeps only the first state recorded for each location, so a block plotted twice
		// still remembers what was there before printing. Keys come from Block.getLocation, so the
		// same block always gives an equal key.
		this.originalMaterials.putIfAbsent(bl.getLocation(), bl.getType());
		
		this.originalData.putIfAbsent(bl.getLocation(), bl.getData());
		
		// Type and data are written only after the originals were saved, so undo sees the state
		// from before printing, even for the first cell.
		bl.setType(material);
		// Block.setData takes a primitive byte, so the Byte field is unboxed here.
		bl.setData(data);
	}
	/**
	 * Puts back the type and data saved for every location plot has touched. The maps are left in
	 * place, so after a second print, undo restores the blocks of both messages, each to its state
	 * before it was first overwritten.
	 */
	public void undo() {
		for(Location loc: this.originalMaterials.keySet()) {
			loc.getBlock().setType(this.originalMaterials.get(loc));
			// Type is set before data, in the same order plot uses when drawing.
			loc.getBlock().setData(this.originalData.get(loc));
			
		}
	} 
	
	/**
	 * Moves the cursor x columns along the text axis and y blocks up, using the same axis and sign
	 * rules as plot. The glyph branches call it with x from 2 to 7 and y of 0.
	 */
	public void move(Integer x, Integer y) {
		if(this.direction.equalsIgnoreCase("north")) {
			block = block.getLocation().add(x,y,0).getBlock();
		}
		if(this.direction.equalsIgnoreCase("south")) {
			block = block.getLocation().add(-x,y,0).getBlock();
		}
		if(this.direction.equalsIgnoreCase("east")) {
			block = block.getLocation().add(0,y,x).getBlock();
		}
		if(this.direction.equalsIgnoreCase("west")) {
			block = block.getLocation().add(0,y,-x).getBlock();
		}
	}
	
	/**
	 * Affects only plot calls made after it; blocks that are already printed keep the data they
	 * were given.
	 */
	public void setData(Byte data) {
		this.data = data;
	}
	public Byte getData() {
		return this.data;
	}

	

}
