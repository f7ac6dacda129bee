// Stand-in for Bukkit's ChatColor: the formats the plugin names, written as a section sign and a code.
package org.bukkit;

public enum ChatColor {
	MAGIC('k'), BOLD('l'), ITALIC('o');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
