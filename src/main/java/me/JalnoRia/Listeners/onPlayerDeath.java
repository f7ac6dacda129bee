/*
 * Counts every death of a player, whatever the cause, by reading Players.<uuid>.Deaths, adding one
 * and saving. Together with onKill on the same event, a player kill updates both the victim's
 * Deaths and the killer's Kills.
 */
package me.JalnoRia.Listeners;

import me.JalnoRia.Logger.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;

public class onPlayerDeath implements Listener {
	
	static Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("PlayerLogger");
	
	public onPlayerDeath(Plugin plg){
		plugin = plg;
	}
	
	@EventHandler
	public void playerDeath(PlayerDeathEvent e){
		Player player = e.getEntity();
		String uuid = player.getUniqueId().toString();
		int Deaths =  0;
		// A missing path reads as 0, so a first death stores 1.
		Deaths = Main.settings.getData().getInt("Players." + uuid + ".Deaths");
		Deaths += 1;
		Main.settings.getData().set("Players." + uuid + ".Deaths", Deaths);
		Main.settings.saveData();
	}
	
}
