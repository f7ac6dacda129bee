/*
 * Counts sneak toggles in Players.<uuid>.Twerks. Each toggle event for which the player reports
 * sneaking adds one and saves; other toggles return with nothing changed.
 */
package me.JalnoRia.Listeners;

import me.JalnoRia.Logger.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.Plugin;

public class timeTwerked implements Listener {

	static Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("PlayerLogger");
	
	public timeTwerked(Plugin plg){
		plugin = plg;
	}
	
	@EventHandler
	public void playerSneak(PlayerToggleSneakEvent e){
		Player player = e.getPlayer();
		String uuid = player.getUniqueId().toString();
		int amount = 0;
		amount = Main.settings.getData().getInt("Players." + uuid + ".Twerks");
		// Reads player.isSneaking() at handling time rather than a value from the event; when it
		// is false, the count just read is discarded.
		if(player.isSneaking() == false) return;
		amount = amount + 1;
		Main.settings.getData().set("Players." + uuid + ".Twerks", amount);
		Main.settings.saveData();
	}
}
