// Stand-in for Bukkit's Player: an online player of the stand-in server, which sets its state.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	// Offline-mode UUID, derived from the name, so a rejoin keeps it.
	private final UUID uuid;
	/** Where the player connects from; a join line may give another. */
	public InetSocketAddress address = new InetSocketAddress("127.0.0.1", ThreadLocalRandom.current().nextInt(10000, 65536));
	/** What the player was sent, as the chat shows it (colour codes taken out). */
	public final List<String> messages = new ArrayList<>();
	/** Granted nodes in lower case; "*" for an operator. */
	public final Set<String> permissions = new HashSet<>();
	public Location location = new Location(0, 64, 0);
	public boolean sneaking;
	public Player killer;

	public Player(String name) {
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public Player getKiller() {
		return killer;
	}

	public boolean hasPermission(String node) {
		return permissions.contains("*") || permissions.contains(node.toLowerCase());
	}

	public void sendMessage(String message) {
		message = message.replaceAll("\u00a7.", "");
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}
}
