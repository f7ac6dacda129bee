/*
 * Counts steps as block changes: each move event that ends in a different block than it began in
 * adds one to Players.<uuid>.Steps and saves the data.
 */
package me.JalnoRia.Listeners;

import me.JalnoRia.Logger.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;

public class onPlayerMove implements Listener {

	static Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("PlayerLogger");
	
	public onPlayerMove(Plugin plg){
		plugin = plg;
	}
	
	@EventHandler
	public void playerMove(PlayerMoveEvent e){
		Player player = e.getPlayer();
		String uuid = player.getUniqueId().toString();
		int amount = 0;
		// The incremented value is computed on every move event but stored only when the block
		// check below passes.
		amount = Main.settings.getData().getInt("Players." + uuid + ".Steps");
		amount = amount + 1;
		// Only whole-block coordinates are compared, so turning the head or moving inside one
		// block writes nothing. For example, x 10.2 to 10.8 stays in block 10 and is not counted,
		// while 10.8 to 11.1 is.
		if(e.getFrom().getBlockX() != e.getTo().getBlockX() || e.getFrom().getBlockY() != e.getTo().getBlockY() || e.getFrom().getBlockZ() != e.getTo().getBlockZ()){
			Main.settings.getData().set("Players." + uuid + ".Steps", amount);
			Main.settings.saveData();
		}
	}
}
