/*
 * Shared helpers for listeners and commands: a permission check that messages the player on
 * refusal, two reports that find a stored record by player name and send it line by line, and
 * playerCheck, which seeds a new record under Players.<uuid> in Main.settings. The reports scan
 * every UUID key and compare the stored PlayersName case-insensitively, so they rely on
 * playerCheck having written that name. Every value shown comes from the data file, not from the
 * live player.
 */
package me.JalnoRia.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Api {
	/**
	 * Static and shared by every instance: it is looked up by name at class load, then replaced by
	 * the constructor.
	 */
	static Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("PlayerLogger");
	
	public Api(Plugin plg){
		plugin = plg;
	}
	
	/**
	 * Returns true only when the player holds "Logger." plus perm; for example, perm "info" checks
	 * Logger.info. On false it also sends a red refusal message, so callers need not send their
	 * own.
	 */
	public static boolean permCheck(Player player, String perm){
		boolean trigger = false;
		if(player.hasPermission("Logger." + perm) == false){
			player.sendMessage(Main.color("&cYou do not have permission to use that command!"));
		}else{
			trigger = true;
		}
		return trigger;
	}
	
	public static void playerLogMore(Player sender, String target){
		String name = null;
		String sticks = null;
		String steps = null;
		String twerks = null;
		// Every key is scanned without stopping, so if two records share a name ignoring case, the
		// last one in key order fills the fields.
		for(String uuid:Main.settings.getData().getConfigurationSection("Players").getKeys(false)){
			if(Main.settings.getData().getString("Players." + uuid + ".PlayersName").equalsIgnoreCase(target)){
				name = Main.settings.getData().getString("Players." + uuid + ".PlayersName");
				sticks = Main.settings.getData().getString("Players." + uuid + ".Sticks");
				steps = Main.settings.getData().getString("Players." + uuid + ".Steps");
				twerks = Main.settings.getData().getString("Players." + uuid + ".Twerks");
			}
		}
		// If no record matched, all fields stay null and string concatenation prints the text
		// null.
		sender.sendMessage(Main.color(Main.Prefix + "&3All the Goofy info the server has on &6" + name + "&3."));
		sender.sendMessage(Main.color("&cPlayers Name&8: &6" + name));
		sender.sendMessage(Main.color("&cNumber of Sticks Made&8: &6" + sticks));
		sender.sendMessage(Main.color("&cNumber of Steps Taken&8: &6" + steps));
		sender.sendMessage(Main.color("&cNumber of Times Twerked&8: &6" + twerks));
	}
	
	public static void playersLog(Player sender, String target){
		String name = null;
		String uuid = null;
		String ip = null;
		String Joined = null;
		String Seen = null;
		String Kills = null;
		String Deaths = null;
		String Kicks = null;
		int time = 0;
		// Same case-insensitive name scan as playerLogMore; the last match wins.
		for(String UUID:Main.settings.getData().getConfigurationSection("Players").getKeys(false)){
			if(Main.settings.getData().getString("Players." + UUID + ".PlayersName").equalsIgnoreCase(target)){
				name = Main.settings.getData().getString("Players." + UUID + ".PlayersName");
				ip = Main.settings.getData().getString("Players." + UUID + ".LastKnownIP");
				uuid = UUID;
				Joined = Main.settings.getData().getString("Players." + UUID + ".DateJoined");
				Seen = Main.settings.getData().getString("Players." + UUID + ".LastSeen");
				// Counters are read as ints, so a missing counter shows as 0 rather than null.
				Kills = Integer.toString(Main.settings.getData().getInt("Players." + UUID + ".Kills"));
				Deaths = Integer.toString(Main.settings.getData().getInt("Players." + UUID + ".Deaths"));
				Kicks = Integer.toString(Main.settings.getData().getInt("Players." + UUID + ".Kicks"));
				time = Main.settings.getData().getInt("Players." + UUID + ".TimePlayed");
			}
		}
		// TimePlayed is split as minutes: 125 becomes 2 Hours 5 Minutes, and an unmatched name
		// shows 0 Hours 0 Minutes.
		int minutes = time % 60;
		int hours = time / 60;
		sender.sendMessage(Main.color(Main.Prefix + "&3All the servers info on &6" + name + "&3."));
		sender.sendMessage(Main.color("&cName&8: &6" + name));
		sender.sendMessage(Main.color("&cUUID&8: &6" + uuid));
		sender.sendMessage(Main.color("&cLast Known IP&8: &6" + ip));
		sender.sendMessage(Main.color("&cDate Joined&8: &6" + Joined));
		sender.sendMessage(Main.color("&cLast Seen&8: &6" + Seen));
		sender.sendMessage(Main.color("&cTime Played&8: &6" + hours + " Hours " + minutes + " Minutes"));
		sender.sendMessage(Main.color("&cPlayers Killed&8: &6" + Kills));
		sender.sendMessage(Main.color("&cDeaths&8: &6" + Deaths));
		sender.sendMessage(Main.color("&cTimes Kicked&8: &6" + Kicks));
	}
	
	/**
	 * Writes a record only when Players.<uuid> is not yet set. For a returning player nothing
	 * changes here, so name and IP are not refreshed by this method.
	 */
	public static void playerCheck(Player player){
		String uuid = player.getUniqueId().toString();
		String name = player.getName();
		String ip = player.getAddress().getAddress().getHostAddress();
		DateFormat time = new SimpleDateFormat("HH:mm");
		DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
		Date date = new Date();
		// Same guard as in LastSeen: when the Players section is missing, Players.clear is written
		// as null and saved before the UUID check.
		if(Main.settings.getData().getConfigurationSection("Players") == null){
			Main.settings.getData().set("Players.clear", null);
			Main.settings.saveData();
		}
		if(Main.settings.getData().isSet("Players." + uuid) == false){
			Main.settings.getData().set("Players." + uuid + ".PlayersName", name);
			Main.settings.getData().set("Players." + uuid + ".LastKnownIP", ip);
			// DateJoined and LastSeen both start from one Date in the "HH:mm MM/dd/yyyy" layout,
			// so a new record shows equal values.
			Main.settings.getData().set("Players." + uuid + ".DateJoined", time.format(date) + " " + dateFormat.format(date));
			Main.settings.getData().set("Players." + uuid + ".LastSeen", time.format(date) + " " + dateFormat.format(date));
			// Each counter the listeners increment starts at 0, so the reports have a number to
			// show rather than null.
			Main.settings.getData().set("Players." + uuid + ".TimePlayed", 0);
			Main.settings.getData().set("Players." + uuid + ".Kills", 0);
			Main.settings.getData().set("Players." + uuid + ".Deaths", 0);
			Main.settings.getData().set("Players." + uuid + ".Kicks", 0);
			Main.settings.getData().set("Players." + uuid + ".Sticks", 0);
			Main.settings.getData().set("Players." + uuid + ".Steps", 0);
			Main.settings.getData().set("Players." + uuid + ".Twerks", 0);
			Main.settings.saveData();
		}
	}
}
