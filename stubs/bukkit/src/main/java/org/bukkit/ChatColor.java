// Stand-in for the Bukkit API: only the colours that the plug-in uses, as Minecraft's formatting codes.
package org.bukkit;

public enum ChatColor{
	GREEN('a'), RED('c'), BLUE('9'), YELLOW('e'), BOLD('l');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "\u00a7" + code;
	}
}
