/*
 * On each craft whose result is a stick, adds the crafted stack size to the crafting player's
 * Sticks counter and saves the data.
 */
package me.JalnoRia.Listeners;

import me.JalnoRia.Logger.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class onStickCraft implements Listener {
	static Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("PlayerLogger");
	
	public onStickCraft(Plugin plg){
		plugin = plg;
	}
	
	@EventHandler
	public void stickCraft(CraftItemEvent e){
		ItemStack item = e.getCurrentItem();
		Player player = (Player)e.getWhoClicked();
		String uuid = player.getUniqueId().toString();
		// The stack size is added rather than 1: one craft yielding 4 sticks on a record holding 6
		// stores 10.
		int amount = item.getAmount();
		int sticks = Main.settings.getData().getInt("Players." + uuid + ".Sticks") + amount;
		// The sum is computed before this check, but results that are not sticks return here with
		// nothing written.
		if(item.getType() != Material.STICK) return;
		Main.settings.getData().set("Players." + uuid + ".Sticks", sticks);
		Main.settings.saveData();
	}
}
