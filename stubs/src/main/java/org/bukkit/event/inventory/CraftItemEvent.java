// Stand-in for Bukkit's CraftItemEvent: a player takes a crafting result.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class CraftItemEvent extends Event {
	private final Player whoClicked;
	private final ItemStack result;

	public CraftItemEvent(Player whoClicked, ItemStack result) {
		this.whoClicked = whoClicked;
		this.result = result;
	}

	public ItemStack getCurrentItem() {
		return result;
	}

	/**
	 * Bukkit declares HumanEntity here; this stub returns Player.
	 */
	public Player getWhoClicked() {
		return whoClicked;
	}
}
