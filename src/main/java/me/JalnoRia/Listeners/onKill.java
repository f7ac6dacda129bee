/*
 * When a player dies at another player's hands, adds one to the killer's Kills counter in
 * Main.settings and saves the data file straight away.
 */
package me.JalnoRia.Listeners;

import me.JalnoRia.Logger.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;

public class onKill implements Listener {
	static Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("PlayerLogger");
	
	public onKill(Plugin plg){
		plugin = plg;
	}
	
	@EventHandler
	public void playerKill(PlayerDeathEvent e){
		Player player = e.getEntity();
		// Deaths without a player killer, such as falls or mobs, return here, so only player kills
		// are counted.
		if(!(player.getKiller() instanceof Player)) return;
		Player killer = player.getKiller();
		String uuid = killer.getUniqueId().toString();
		int kills = 0;
		// getInt yields 0 for a missing path, so a killer without a record is stored with 1.
		kills = Main.settings.getData().getInt("Players." + uuid + ".Kills");
		kills++;
		Main.settings.getData().set("Players." + uuid + ".Kills", kills);
		Main.settings.saveData();
	}
}
