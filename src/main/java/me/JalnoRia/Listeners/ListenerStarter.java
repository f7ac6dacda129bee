/*
 * Join listener whose handler body is empty; it only keeps the static plugin reference, which is
 * first looked up by name and then set by its constructor.
 */
package me.JalnoRia.Listeners;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class ListenerStarter implements Listener {
	
	static Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("PlayerLogger");
	
	public ListenerStarter(Plugin pl){
		plugin = pl;
	}
	
	@EventHandler
	public void startup(PlayerJoinEvent e){
	}
}
