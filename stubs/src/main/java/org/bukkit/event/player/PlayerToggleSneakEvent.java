// Stand-in for Bukkit's PlayerToggleSneakEvent: fired before the player's sneaking state flips.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSneakEvent extends PlayerEvent {
	public PlayerToggleSneakEvent(Player player) {
		super(player);
	}
}
