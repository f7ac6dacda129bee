// Stand-in for a Bukkit server, the host, and not a Minecraft server: it loads the plugin named in plugin.yml
// and turns console lines into players, events, clock ticks and commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	static final String USAGE = "Lines: join NAME [ADDRESS PORT] | op NAME | perm NAME NODE | move NAME X Y Z | sneak NAME"
			+ " | craft NAME MATERIAL AMOUNT | die NAME [KILLER] | kick NAME | tick N | NAME: /COMMAND ARGS... | /COMMAND ARGS... | stop";
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final JavaPlugin plugin;

	/** Loads the plugin of plugin.yml, with its data folder in pluginsFolder, and enables it. */
	public Server(File pluginsFolder) throws ReflectiveOperationException {
		// Each new Server replaces the static one, which the tests' restarts rely on; Bukkit's
		// setServer instead refuses a second server.
		Bukkit.server = this;
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()));
		pluginManager.addPlugin(plugin);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.console(line);
			} catch (RuntimeException e) {
				System.out.println("Could not do that (" + e + "). " + USAGE);
			}
		}
		server.stop();
	}

	/** Does what one console line says; throws on a line it can't read. */
	public void console(String line) {
		String[] words = line.trim().split("\\s+");
		// "/COMMAND" is typed by the console itself, whose answers go to the server log; "NAME: /COMMAND" by a player.
		int at = words[0].startsWith("/") ? 0 : 1;
		if (at == 0 || words[0].endsWith(":") && words[1].startsWith("/")) {
			String label = words[at].substring(1);
			if (plugin.getDescription().getCommands().keySet().stream().noneMatch(label::equalsIgnoreCase)) {
				throw new IllegalArgumentException("unknown command " + label);
			}
			CommandSender sender = at == 0 ? message -> Logger.getLogger("Minecraft").info(message.replaceAll("\u00a7.", ""))
					: online(words[0].substring(0, words[0].length() - 1));
			// A new, empty Command is passed, so the plugin gets no name or settings from it;
			// Bukkit's Command carries those from plugin.yml.
			plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, at + 1, words.length));
			return;
		}
		Player player = words[0].matches("move|sneak|craft|die|kick") ? online(words[1]) : null;
		switch (words[0]) {
		case "join" -> {
			player = players.computeIfAbsent(words[1], Player::new);
			if (words.length > 3) {
				player.address = new InetSocketAddress(words[2], Integer.parseInt(words[3]));
			}
			online.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		}
		case "op" -> players.computeIfAbsent(words[1], Player::new).permissions.add("*");
		case "perm" -> players.computeIfAbsent(words[1], Player::new).permissions.add(words[2].toLowerCase());
		case "move" -> {
			Location to = new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			pluginManager.callEvent(new PlayerMoveEvent(player, player.location, to));
			player.location = to;
		}
		case "sneak" -> {
			pluginManager.callEvent(new PlayerToggleSneakEvent(player));
			player.sneaking = !player.sneaking;
		}
		case "craft" -> pluginManager.callEvent(new CraftItemEvent(player, new ItemStack(Material.valueOf(words[2].toUpperCase()), Integer.parseInt(words[3]))));
		case "die" -> {
			player.killer = words.length > 2 ? online(words[2]) : null;
			pluginManager.callEvent(new PlayerDeathEvent(player));
		}
		case "kick" -> {
			pluginManager.callEvent(new PlayerKickEvent(player));
			online.remove(words[1]);
		}
		case "tick" -> scheduler.tick(Long.parseLong(words[1]));
		default -> throw new IllegalArgumentException("unknown line");
		}
	}

	private Player online(String name) {
		if (!online.containsKey(name)) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return online.get(name);
	}

	public void stop() {
		plugin.onDisable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Collection<Player> getOnlinePlayers() {
		return online.values();
	}

	/**
	 * Exact, case-sensitive match among online players; Bukkit's getPlayer also accepts a
	 * case-insensitive name prefix.
	 */
	public Player getPlayer(String name) {
		return online.get(name);
	}
}
