/*
 * Passes every joining player to Api.playerCheck, which creates that player's record with zeroed
 * counters the first time the UUID appears and leaves existing records untouched.
 */
package me.JalnoRia.Listeners;

import me.JalnoRia.Logger.Api;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class OnFirstjoin implements Listener {
	
	static Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("PlayerLogger");
	
	public OnFirstjoin(Plugin plg){
		plugin = plg;
	}
	
	@EventHandler
	public void FirstJoin(PlayerJoinEvent e){
		Player player = e.getPlayer();
		Api.playerCheck(player);
	}
}
