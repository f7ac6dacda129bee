/*
 * On each join, writes the player's current time, date and IP address under Players.<uuid> in the
 * shared Main.settings data and saves it. This only happens when the Players section already holds
 * a set entry. The full record itself is created on join by Api.playerCheck.
 */
package me.JalnoRia.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.JalnoRia.Logger.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class LastSeen implements Listener
{
  /**
   * Static, so one value is shared by every instance: it is looked up by the name PlayerLogger
   * when the class loads, then replaced by each constructor call.
   */
  static Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("PlayerLogger");
  
  public LastSeen(Plugin pl)
  {
    plugin = pl;
  }
  
  @EventHandler
  public void lastSeen(PlayerJoinEvent e)
  {
    Player player = e.getPlayer();
    String ip = player.getAddress().getAddress().getHostAddress();
    String uuid = player.getUniqueId().toString();
    String trigger = "false";
    DateFormat time = new SimpleDateFormat("HH:mm");
    DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
    Date date = new Date();
    // When Players is absent, Players.clear is written as null and saved before the loop below
    // reads that section.
    if (Main.settings.getData().getConfigurationSection("Players") == null)
    {
      Main.settings.getData().set("Players.clear", null);
      Main.settings.saveData();
    }
    // trigger turns "true" as soon as any key under Players is set, so it does not depend on
    // whether this joining player's own key exists.
    for (String UUID : Main.settings.getData().getConfigurationSection("Players").getKeys(false)) {
      if (Main.settings.getData().isSet("Players." + UUID)) {
        trigger = "true";
      }
    }
    if (trigger.equals("true"))
    {
      // Stored as "HH:mm MM/dd/yyyy", the same layout Api.playerCheck uses for DateJoined and
      // LastSeen.
      Main.settings.getData().set("Players." + uuid + ".LastSeen", time.format(date) + " " + dateFormat.format(date));
      Main.settings.getData().set("Players." + uuid + ".LastKnownIP", ip);
      Main.settings.saveData();
    }
  }
}
