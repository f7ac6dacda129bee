/*
 * Adds one to the kicked player's Kicks counter each time a kick event arrives, then saves the
 * data file. Api.playersLog later shows this value as Times Kicked.
 */
package me.JalnoRia.Listeners;

import me.JalnoRia.Logger.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.plugin.Plugin;

public class onPlayerKick implements Listener {

	static Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("PlayerLogger");
	
	public onPlayerKick(Plugin plg){
		plugin = plg;
	}
	
	@EventHandler
	public void playerKick(PlayerKickEvent e){
		Player player = e.getPlayer();
		String uuid = player.getUniqueId().toString();
		int Kicks =  0;
		// A missing counter reads as 0, so the first kick stores 1.
		Kicks = Main.settings.getData().getInt("Players." + uuid + ".Kicks");
		Kicks += 1;
		Main.settings.getData().set("Players." + uuid + ".Kicks", Kicks);
		Main.settings.saveData();
	}
}
