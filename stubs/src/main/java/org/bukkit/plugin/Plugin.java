// Stand-in for Bukkit's Plugin: a plugin loaded by the stand-in server.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	PluginDescriptionFile getDescription();

	File getDataFolder();
}
