// Stand-in for the plugin-metrics client, which posts usage statistics to a public statistics server that can't be had here: it sends nothing.
package me.JalnoRia.Logger;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

public class Metrics {
	public Metrics(Plugin plugin) throws IOException {
	}

	public boolean start() {
		Logger.getLogger("Minecraft").info("Metrics stand-in: no statistics are sent.");
		return true;
	}
}
