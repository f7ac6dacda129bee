// Stand-in for Bukkit's static entry point: hands out the stand-in server and its scheduler.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
}
