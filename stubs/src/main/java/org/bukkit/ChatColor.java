// Stand-in for Bukkit's chat colours, not the real API: the one colour the plug-in uses and the
// "&" code translation.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	RED('c');

	private static final char COLOR_CHAR = '\u00A7';
	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "" + COLOR_CHAR + code;
	}

	/** Turns altColorChar followed by a colour or format code (0-9, a-f, k-o, r) into the section-sign form. */
	public static String translateAlternateColorCodes(char altColorChar, String text){
		return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?i)([0-9a-fk-or])", COLOR_CHAR + "$1");
	}
}
