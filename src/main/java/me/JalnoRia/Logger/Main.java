/*
 * Bukkit plugin entry point that records per-player data and answers the /Logger command. On
 * enable it starts metrics, loads the settings files, registers eight event listeners and
 * schedules a repeating task that updates each online player's last-seen time and minutes played.
 * Every part shares the static settings instance, so setup must run before listeners or the task
 * touch the data file. Commands are routed by their first argument, gated by permission checks,
 * and handed to Api methods that print the stored log.
 */
package me.JalnoRia.Logger;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

import me.JalnoRia.Listeners.LastSeen;
import me.JalnoRia.Listeners.OnFirstjoin;
import me.JalnoRia.Listeners.onKill;
import me.JalnoRia.Listeners.onPlayerDeath;
import me.JalnoRia.Listeners.onPlayerKick;
import me.JalnoRia.Listeners.onPlayerMove;
import me.JalnoRia.Listeners.onStickCraft;
import me.JalnoRia.Listeners.timeTwerked;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public final Logger logger = Logger.getLogger("Minecraft");
	public static Main plugin;
  /**
   * Colour codes are converted once at class load, so the prefix already holds section signs when
   * later prepended to messages that are passed through color again.
   */
  public static String Prefix = color("&8[&6Logger&8]: ");
	public static SettingsManager settings = SettingsManager.getInstance();
	
	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Has Been Disabled!");
	}
	@Override
	public void onEnable() {
        // A metrics failure only prints a line; enabling continues either way.
        try {
            Metrics metrics = new Metrics(this);
            metrics.start();
          }
          catch (IOException e) {
            System.out.println("Error Submitting stats!");
          }

		// Setup comes first because the listeners and the scheduled task both read and write the
		// data file through settings.
		settings.setup(this);
		RegisterListeners();
		onServerStart();
		
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " Has Been Enabled!");
	}
	
	
	 /**
	  * Only players get through; every handled /Logger path returns true, and false is returned
	  * only when the label is not Logger.
	  */
	 public boolean onCommand(CommandSender sender, Command cmd, String commandLable, String[] args)
	  {
	    	if (!(sender instanceof Player)) {
	    		sender.sendMessage(color(Prefix + "&cOnly players can use that command!"));
	    		return true;
	    	}
	    	Player player = (Player)sender;
	    	if(commandLable.equalsIgnoreCase("Logger")){
	    		if (args.length == 0) {
	    			if (Api.permCheck(player, "Access")){
	    				Api.playersLog(player, player.getName());
	    				return true; 
	    			}else {return true;}
	    		}else if(args[0].equalsIgnoreCase("More")){
	    			if (Api.permCheck(player, "Access")){
	    				Api.playerLogMore(player, player.getName());
	    				return true; 
	    			}else {return true;}
	    		}else if(args[0].equalsIgnoreCase("Help")){
	    			if (Api.permCheck(player, "Access")){
	    				player.sendMessage(color(Prefix + "&3Information on all the Logger Commands."));
	    				player.sendMessage(color("&8- &6/Logger &3View your info the server has on you."));
	    				player.sendMessage(color("&8- &6/Logger Help &3Information about Logger."));
	    				player.sendMessage(color("&8- &6/Logger More &3View your goofy info the server has on you."));
	    				player.sendMessage(color("&8- &6/Logger Check <Player> &3View Info on that Player."));
	    				player.sendMessage(color("&8- &6/Logger Check <Player> More &3View the goofy info on a Player."));
	    				player.sendMessage(color("&8- &6/Logger Reload &3Reload the Config.yml and Data.yml."));
              player.sendMessage(color("&8&lCreator of PlayerLogger: &4&lExampleAuthor"));
	    				return true; 
	    			}else {return true;}
	    		}else if(args[0].equalsIgnoreCase("Check")){
	    			// With three arguments ending in More, args[1] goes straight to playerLogMore
	    			// with no existence check. A lone Check prints the help hint, and any other
	    			// length falls through to the name lookup below.
	    			if (Api.permCheck(player, "Admin")){
	    				 if(args.length == 3 && args[2].equalsIgnoreCase("More")){
							Api.playerLogMore(player, args[1]);
	    					 return true; 
	    				 }else {
							if(args.length == 1){
								player.sendMessage(color(Prefix + "&3Please use &6/Logger Help &3for more information."));
	    					 	return true;
							}else{
								 String name = args[1];
								 String triger = "false";
								 // Scans every UUID key under Players and compares the stored
								 // PlayersName case-insensitively, so "/Logger Check steve"
								 // matches a stored "Steve"; the loop keeps running after a match,
								 // and triger only flips from "false" to "true".
								 for (String UUID : settings.getData().getConfigurationSection("Players").getKeys(false)) {
									 if(settings.getData().getString("Players." + UUID + ".PlayersName").equalsIgnoreCase(name)){
										triger = "true";
									 }
								 }
								 if(triger.equals("false")){
									 player.sendMessage(color(Prefix + "&cThat player has never played on this server before!"));
									 return true; 
								 }else{
									 Api.playersLog(player, name);
									 return true; 
								 }
							}                             
						}
	    			}else {return true;}
	    		}else if(args[0].equalsIgnoreCase("Reload")){
	    			if (Api.permCheck(player, "Admin")){
	    				settings.reloadConfig();
						settings.reloadData();
	    				player.sendMessage(color(Prefix + "&6You have sussefully reloaded the Config.yml and Data.yml file!"));
	    				return true; 
	    			}else {return true;}
	    		}else {
	    			player.sendMessage(color(Prefix + "&3Please use &6/Logger Help &3for more information."));
	      			return true;    			
	    		}

	    	}

	    return false;
	  }
	  public static String color(String msg){
	    	// Only lowercase hex codes are matched, so "&8[&6Logger" becomes "§8[§6Logger" while
	    	// "&A" or "&r" are left as typed; the next three lines map only bold, italic and
	    	// magic.
	    	msg = msg.replaceAll("(&([a-f0-9]))", "\u00a7$2");
	    	msg = msg.replaceAll("&l", ChatColor.BOLD + "");
	    	msg = msg.replaceAll("&o", ChatColor.ITALIC + "");
	    	msg = msg.replaceAll("&k", ChatColor.MAGIC + "");
	    	return msg;
	  }
	    
	  /**
	   * Each listener receives this plugin instance and is registered against it.
	   */
	  public void RegisterListeners(){
	    	PluginManager pm = Bukkit.getServer().getPluginManager();
			pm.registerEvents(new OnFirstjoin(this), this);
			pm.registerEvents(new LastSeen(this), this);
			pm.registerEvents(new onKill(this), this);
			pm.registerEvents(new onPlayerDeath(this), this);
			pm.registerEvents(new onPlayerKick(this), this);
			pm.registerEvents(new onStickCraft(this), this);
			pm.registerEvents(new onPlayerMove(this), this);
			pm.registerEvents(new timeTwerked(this), this);
	  }
		
	  // Every 1200 ticks (one minute) updates each online player's last seen time and minutes played.
	  public void onServerStart() {
		    // An initial delay of 0 runs the first update immediately on enable.
		    Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
		    {
		      public void run()
		      {
		      
		        if(Bukkit.getServer().getOnlinePlayers() == null){
		        	return;
		        }
		        for (Player player : Bukkit.getServer().getOnlinePlayers()) {
					String uuid = player.getUniqueId().toString();
					// A missing TimePlayed key reads as 0 through Bukkit's getInt, so a new entry
					// becomes 1 after the first run; a stored 41 becomes 42.
					int timenum = settings.getData().getInt("Players."+ uuid +".TimePlayed");
					timenum = timenum + 1;
		        	DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
		            DateFormat time = new SimpleDateFormat("HH:mm");
		            Date date = new Date();
					Api.playerCheck(player);
					// Last seen is stored as time, then date, in "HH:mm MM/dd/yyyy" form,
					// overwritten on every run.
					settings.getData().set("Players."+ uuid +".LastSeen", time.format(date) + " " + dateFormat.format(date));  
					settings.getData().set("Players." + uuid + ".TimePlayed", timenum);
					// The data file is saved once per online player on each run, so ten players
					// mean ten saves per minute.
					settings.saveData();
		        }
		      }
		    }
		    , 0L, 1200L);
		  }  
}
