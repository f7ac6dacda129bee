/*
 * Each test starts a fresh Server on a temporary folder and feeds it console lines. It then checks
 * data.yml, read straight from disk, or the chat lines a player received. A handler on the
 * "Minecraft" logger gathers every logged message into log, so tests can also check what the
 * plugin and the console sender printed. A restart is stop followed by a new Server on the same
 * folder, which keeps data.yml, and edit changes that file by hand.
 */
package me.JalnoRia.Logger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the plugin through the stand-in server's console, as a user would, and reads back data.yml.
 */
class PlayerLoggerTest {
	static final Logger MINECRAFT = Logger.getLogger("Minecraft");
	static final List<String> log = new ArrayList<>();
	static {
		// Added once, in a static block, because a handler added per test would stay on the shared
		// logger and repeat each message; log is static for the same reason.
		MINECRAFT.addHandler(new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	@TempDir
	File dir;
	Server server;

	@BeforeEach
	void start() throws Exception {
		// Cleared before the Server is built, so the enable messages it logs are kept while
		// earlier tests' messages are not.
		log.clear();
		server = new Server(dir);
	}

	Player join(String name) {
		server.console("join " + name);
		return server.getPlayer(name);
	}

	File dataFile() {
		// The Server puts the data folder at dir plus the name from plugin.yml, so this path holds
		// only while that name is PlayerLogger.
		return new File(dir, "PlayerLogger/data.yml");
	}

	/** Writes one field of the player's record into data.yml by hand. */
	void edit(Player player, String field, Object value) throws Exception {
		YamlConfiguration data = YamlConfiguration.loadConfiguration(dataFile());
		// Records are keyed by UUID, which Player derives from the name, so a Player from before a
		// restart still finds its record.
		data.set("Players." + player.getUniqueId() + "." + field, value);
		data.save(dataFile());
	}

	String stored(Player player, String field) {
		// getString renders stored numbers as text, so counters compare as strings such as "0"; an
		// absent field gives null.
		return YamlConfiguration.loadConfiguration(dataFile()).getString("Players." + player.getUniqueId() + "." + field);
	}

	List<String> logger(Player player, String args) {
		// The player's own list is cleared and returned, so it holds only this command's replies
		// and must be read before the next call for that player clears it again.
		player.messages.clear();
		server.console(player.getName() + ": /logger " + args);
		return player.messages;
	}

	@Test
	void enableAndDisableAreLogged() {
		server.stop();
		// The whole list is compared: exactly these three lines, in this order.
		assertEquals(List.of("Metrics stand-in: no statistics are sent.", "PlayerLogger Version 1.0 Has Been Enabled!", "PlayerLogger Has Been Disabled!"), log);
		assertTrue(dataFile().isFile());
	}

	@Test
	void firstJoinWritesDefaultRecordAndRejoinKeepsCounters() throws Exception {
		Player steve = join("Steve");
		assertEquals("Steve", stored(steve, "PlayersName"));
		assertEquals(stored(steve, "DateJoined"), stored(steve, "LastSeen"));
		for (String counter : List.of("TimePlayed", "Kills", "Deaths", "Kicks", "Sticks", "Steps", "Twerks")) {
			assertEquals("0", stored(steve, counter));
		}
		server.console("die Steve");
		server.stop();
		// A restart on the same folder keeps data.yml, and rejoining must leave the earlier death
		// counted.
		server = new Server(dir);
		join("Steve");
		assertEquals("1", stored(steve, "Deaths"));
	}

	@Test
	void everyJoinStoresLastSeenAndAddressWithoutPort() throws Exception {
		Player steve = join("Steve");
		server.stop();
		// Edited while the plugin is disabled, so the next enable loads these values and the join
		// must replace them.
		edit(steve, "LastKnownIP", "old");
		edit(steve, "LastSeen", "old");
		server = new Server(dir);
		join("Steve");
		assertEquals("127.0.0.1", stored(steve, "LastKnownIP"));
		// Two-digit hour and minute, then two-digit, two-digit and four-digit date parts.
		assertTrue(stored(steve, "LastSeen").matches("\\d\\d:\\d\\d \\d\\d/\\d\\d/\\d{4}"));
		// An explicit port 8080 must still be dropped; the default address already carries a
		// random port from 10000 to 65535.
		server.console("join Steve 127.0.0.1 8080");
		assertEquals("127.0.0.1", stored(steve, "LastKnownIP"));
	}

	@Test
	void stepsCountOnlyMovesIntoAnotherBlock() {
		Player steve = join("Steve");
		// 0.5, 64.5, 0.9 floors to block 0, 64, 0, the starting block, so no step; the next move
		// reaches block 3 on x, one step.
		server.console("move Steve 0.5 64.5 0.9");
		assertEquals("0", stored(steve, "Steps"));
		server.console("move Steve 3 64 0");
		assertEquals("1", stored(steve, "Steps"));
	}

	@Test
	void twerksCountOncePerCrouchAndRise() {
		Player steve = join("Steve");
		server.console("sneak Steve");
		server.console("sneak Steve");
		assertEquals("1", stored(steve, "Twerks"));
	}

	@Test
	void sticksAddTheResultAmountAndOtherItemsNothing() {
		Player steve = join("Steve");
		server.console("craft Steve STICK 4");
		server.console("craft Steve STONE 2");
		assertEquals("4", stored(steve, "Sticks"));
	}

	@Test
	void everyDeathCounts() {
		Player steve = join("Steve");
		server.console("die Steve");
		assertEquals("1", stored(steve, "Deaths"));
	}

	@Test
	void killsCountOnlyForAKillingPlayer() {
		Player steve = join("Steve");
		Player alex = join("Alex");
		// Only the death with a killer counts: Steve gains one kill, and the second death, with no
		// killer, credits no one.
		server.console("die Alex Steve");
		server.console("die Alex");
		assertEquals("1", stored(steve, "Kills"));
		assertEquals("0", stored(alex, "Kills"));
	}

	@Test
	void everyKickCounts() {
		Player steve = join("Steve");
		server.console("kick Steve");
		assertEquals("1", stored(steve, "Kicks"));
	}

	@Test
	void everyMinuteAddsTimePlayed() {
		Player steve = join("Steve");
		// 2400 ticks at 1200 ticks per minute is two minutes, so TimePlayed reaches 2.
		server.console("tick 2400");
		assertEquals("2", stored(steve, "TimePlayed"));
	}

	@Test
	void loggerShowsOwnRecord() {
		// Granted before the join; perm creates the Player that join then reuses.
		server.console("perm Steve logger.access");
		Player steve = join("Steve");
		// One tick is enough for the repeating task's first run, which shows as 1 minute.
		server.console("tick 1");
		assertEquals(List.of("[Logger]: All the servers info on Steve.", "Name: Steve", "UUID: " + steve.getUniqueId(),
				"Last Known IP: 127.0.0.1", "Date Joined: " + stored(steve, "DateJoined"), "Last Seen: " + stored(steve, "LastSeen"),
				"Time Played: 0 Hours 1 Minutes", "Players Killed: 0", "Deaths: 0", "Times Kicked: 0"), logger(steve, ""));
	}

	@Test
	void loggerMoreShowsOwnSticksStepsAndTwerks() {
		server.console("op Steve");
		Player steve = join("Steve");
		server.console("craft Steve STICK 4");
		assertEquals(List.of("[Logger]: All the Goofy info the server has on Steve.", "Players Name: Steve", "Number of Sticks Made: 4",
				"Number of Steps Taken: 0", "Number of Times Twerked: 0"), logger(steve, "more"));
	}

	@Test
	void loggerHelpListsTheCommands() {
		server.console("op Steve");
		List<String> help = logger(join("Steve"), "help");
		assertEquals(8, help.size());
		assertEquals("- /Logger Check <Player> More View the goofy info on a Player.", help.get(5));
	}

	@Test
	void checkShowsAnotherPlayersRecord() {
		server.console("op Steve");
		Player steve = join("Steve");
		join("Alex");
		server.console("kick Alex");
		// Lower-case alex must still find Alex, whom the kick took offline.
		assertTrue(logger(steve, "check alex").contains("Times Kicked: 1"));
		assertEquals(List.of("[Logger]: That player has never played on this server before!"), logger(steve, "check Nobody"));
		assertEquals(List.of("[Logger]: Please use /Logger Help for more information."), logger(steve, "check"));
	}

	@Test
	void checkMoreShowsAnotherPlayersSticksStepsAndTwerks() {
		server.console("op Steve");
		Player steve = join("Steve");
		join("Alex");
		server.console("move Alex 1 64 0");
		assertTrue(logger(steve, "check Alex more").contains("Number of Steps Taken: 1"));
	}

	@Test
	void reloadShowsAValueEditedByHand() throws Exception {
		server.console("op Steve");
		Player steve = join("Steve");
		edit(steve, "Kills", 7);
		logger(steve, "reload");
		assertTrue(logger(steve, "").contains("Players Killed: 7"));
	}

	@Test
	void missingPermissionGivesOnlyTheDenialAndUnknownSubCommandTheHint() {
		// Alex holds only this node: check and reload are still denied, while an unknown
		// sub-command gets the hint rather than the denial.
		server.console("perm Alex Logger.Access");
		Player alex = join("Alex");
		List<String> denied = List.of("You do not have permission to use that command!");
		assertEquals(denied, logger(alex, "check Alex"));
		assertEquals(denied, logger(alex, "reload"));
		assertEquals(denied, logger(join("Steve"), ""));
		assertEquals(List.of("[Logger]: Please use /Logger Help for more information."), logger(alex, "dance"));
		// A line starting with / comes from the console, whose replies go to the Minecraft logger
		// and so into log.
		server.console("/logger");
		assertEquals("[Logger]: Only players can use that command!", log.get(log.size() - 1));
	}
}
