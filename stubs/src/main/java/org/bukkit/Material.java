// Stand-in for Bukkit's Material: sticks and one other item.
package org.bukkit;

public enum Material {
	STICK, STONE
}
