// Stand-in for Bukkit, not Bukkit: the chat colours the plug-in uses, each printing as its § code.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), GOLD('6'), AQUA('b'), RED('c'), GRAY('7');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
