/*
 * Holds one shared instance, made when the class loads, that owns the plugin's two YAML files.
 * setup(Plugin) creates the data folder and an empty data.yml when they are absent, then loads
 * config.yml and data.yml, so it must run before getData or saveData, whose fields are null until
 * then. Edits made on the object that getData returns reach disk only through saveData, and
 * reloadData discards any that are not yet saved.
 */
package me.JalnoRia.Logger;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Keeps the plugin's config.yml and data.yml, where every record lives under Players.<uuid>.
 */
public class SettingsManager {
	static SettingsManager instance = new SettingsManager();
	
	FileConfiguration config;
	File cfile;
	FileConfiguration data;
	File dfile;
	
	public static SettingsManager getInstance(){
		return instance;
	}
	
	public void setup(Plugin p){
		if(!p.getDataFolder().exists()){
			p.getDataFolder().mkdirs();
		}
		cfile = new File(p.getDataFolder(), "config.yml");
		dfile = new File(p.getDataFolder(), "data.yml");
		if(!dfile.exists()){
			try{
				dfile.createNewFile();
			}catch(IOException e){
				// Only logged: setup goes on and still loads both files.
				Logger.getLogger("Minecraft").severe("Could not create data.yml!");
			}
		}
		reloadConfig();
		reloadData();
	}
	
	public FileConfiguration getData(){
		return data;
	}
	
	public void saveData(){
		try{
			data.save(dfile);
		}catch(IOException e){
			Logger.getLogger("Minecraft").severe("Could not save data.yml!");
		}
	}
	
	public void reloadConfig(){
		config = YamlConfiguration.loadConfiguration(cfile);
	}
	
	public void reloadData(){
		data = YamlConfiguration.loadConfiguration(dfile);
	}
}
