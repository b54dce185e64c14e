/*
 * Drives the plugin end to end through the Console server. Each test starts from a freshly enabled
 * plugin with config.yml and locations.yml deleted, feeds it console lines (join, move, click,
 * hit, die, wait and player commands) and then checks the printed transcript, the saved files and
 * the state held in Template.main. run captures everything printed while its lines execute.
 * restartWith writes a config and enables the plugin again so that the new file is read. The
 * checks depend on the plugin's German messages and colour codes and on wait advancing 20 ticks
 * per second.
 */
package de.pelvodor.main;

import static org.junit.Assert.*;
import static standin.Console.player;

import de.pelvodor.template.manager.LocationManager;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.*;
import org.junit.*;
import standin.Console;

public class TemplateTest {

	private static final File CONFIG=new File("plugins/Template/config.yml");
	private static final File LOCATIONS=new File("plugins/Template/locations.yml");

	@Before
	public void start() throws Exception {
		// Deleting first keeps a file left by an aborted run from feeding old settings into the
		// enable that follows.
		stop();
		Console.enable();
	}

	@After
	public void stop() {
		CONFIG.delete();
		LOCATIONS.delete();
	}

	private String run(String... lines) {
		PrintStream console=System.out;
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		// Console and the players print everything to System.out, so swapping the stream collects
		// the whole transcript of these lines.
		System.setOut(new PrintStream(out));
		for(String line : lines)
			Console.run(line);
		// Console.run catches runtime failures itself, so the real stream is restored even when a
		// line fails.
		System.setOut(console);
		return out.toString();
	}

	private void restartWith(String config) throws Exception {
		// Replaces the whole config; keys left out are filled in and written back by the next
		// enable, as the last test checks.
		Files.write(CONFIG.toPath(), config.getBytes());
		Console.enable();
	}

	private Location at(double x, double y, double z) {
		// Bukkit.getWorld("world") is the single world that Console places every player in.
		return new Location(Bukkit.getWorld("world"), x, y, z, 0, 0);
	}

	@Test
	public void setlobbyAndSetspawnKeepWhereThePlayerStandsOrShowUsage() {
		// The last three lines give each command a wrong argument count and give /setspawn a
		// non-number; these must print the usage or the number error and leave the saved lobby and
		// spawn 2 as they were.
		String out=run("join Alice", "move Alice 5 70 5", "Alice /setlobby", "move Alice 7 70 7", "Alice /setspawn 2",
				"Alice /setlobby here", "Alice /setspawn", "Alice /setspawn eins");
		// A new LocationManager reads locations.yml from disk, so these checks prove that the
		// commands saved.
		assertEquals(at(5, 70, 5), new LocationManager().getLocation("lobby"));
		assertEquals(at(7, 70, 7), new LocationManager().getLocation("spawn.2"));
		assertTrue(out.contains("§a/setlobby") && out.contains("§a/setspawn <nummer>") && out.contains("Du musst eine Zahl eingeben."));
		LOCATIONS.delete();
		// With the file gone, a /setlobby from a sender that is not a Player must save nothing.
		Console.plugin.getCommand("setlobby").executor.onCommand(message -> {}, null, "setlobby", new String[0]);
		assertFalse(LOCATIONS.exists());
	}

	@Test
	public void joinInLobbyClearsGreetsAndSendsToLobby() {
		run("join Alice", "move Alice 3 65 3", "Alice /setlobby");
		// Bob is built by hand rather than by join, so that his inventory, armour and stats can be
		// dirtied before the join event.
		Player bob=new Player("Bob", at(0, 64, 0));
		bob.inventory.items[0]=bob.inventory.armor[0]=new ItemStack(Material.IRON_BOOTS, 1);
		bob.health=bob.food=bob.level=3;
		Bukkit.getOnlinePlayers().add(bob);
		PlayerJoinEvent join=Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(bob, null));
		// The same join is handed to the listeners a second time; alive holding exactly two
		// players afterwards shows that a repeated join does not add Bob again.
		Bukkit.getPluginManager().callEvent(join);
		assertEquals("Bob§7 hat das Spiel betreten.", join.joinMessage);
		assertEquals(at(3, 65, 3), bob.location);
		assertTrue(bob.inventory.items[0]==null && bob.inventory.armor[0]==null);
		assertTrue(bob.health==20 && bob.food==20 && bob.level==0 && Template.main.alive.size()==2);
		// Two players meet the minimum of 2, so the lobby countdown has begun and its first second
		// announces 60.
		assertTrue(run("wait 1").contains("startet in§c 60"));
	}

	@Test
	public void loginIsRefusedWhenFullOrRunning() {
		// Changing max on Template.main takes effect without a restart, so a second login exceeds
		// the single slot.
		Template.main.max=1;
		assertTrue(run("join Alice", "join Bob").contains("Bob cannot join: §c Das Spiel ist voll!"));
		// A restarting game refuses logins with the 'already begun' message.
		Template.main.state=Gamestate.RESTARTING;
		assertTrue(run("join Carl").contains("Carl cannot join: §c Das Spiel hat schon begonnen"));
	}

	@Test
	public void serverListShowsStateAndMax() {
		// Zero players are online out of the default max of 8.
		assertTrue(run("ping").contains("§6Lobby 0/8"));
		Template.main.state=Gamestate.INGAME;
		assertTrue(run("ping").contains("§aIm Spiel"));
		Template.main.state=Gamestate.RESTARTING;
		assertTrue(run("ping").contains("§c Restart"));
	}

	@Test
	public void quitInLobbyLeavesAndInRoundDies() {
		assertTrue(run("join Alice", "join Bob", "quit Alice").contains("Alice§a hat das Spiel verlassen!"));
		Player bob=player("Bob");
		// Switching the state makes the next quit count as a death in the round: Bob's health must
		// drop to 0 and alive must empty.
		Template.main.state=Gamestate.INGAME;
		assertTrue(run("quit Bob").contains("Bob§a ist gestorben!"));
		assertTrue(Template.main.alive.isEmpty() && bob.health==0);
	}

	@Test
	public void lobbyCountdownStartsTheRoundAtTheSpawns() {
		// Both spawns are set before Bob joins, so when the countdown ends within the 61 seconds
		// waited, Alice goes to spawn 1 and Bob to spawn 2, in join order.
		String out=run("join Alice", "Alice /setlobby", "move Alice 1 70 1", "Alice /setspawn 1", "move Alice 2 70 2",
				"Alice /setspawn 2", "join Bob", "wait 61");
		for(String n : new String[] {"60", "30", "15", "5", "4", "3", "2"})
			assertTrue(out.contains("startet in§c "+n+"§a Sekunden!"));
		// 59 must stay silent, 1 uses the singular Sekunde, and Bob's level is expected to end at
		// 1, the last second counted.
		assertTrue(out.contains("startet in§c 1§a Sekunde!") && !out.contains("§c 59§a") && player("Bob").level==1);
		assertEquals(Gamestate.INGAME, Template.main.state);
		assertEquals(at(1, 70, 1), player("Alice").location);
		assertEquals(at(2, 70, 2), player("Bob").location);
	}

	@Test
	public void lobbyCountdownRunsOnce() {
		run("join Alice", "Alice /setlobby");
		// Bob's join starts the 60 s countdown. After 36 s it stands at 24, so 15 has not shown
		// yet, and 10 more seconds reach 15 only if it kept running through Bob's quit and Carl's
		// join instead of starting over.
		assertFalse(run("join Bob", "wait 20", "quit Bob", "join Carl", "wait 16").contains("§c 15§a"));
		assertTrue(run("wait 10").contains("§c 15§a"));
	}

	@Test
	public void roundEndCountsDownAndShutsDown() throws Exception {
		// With a 1 s lobby and a 3 s round, the 30 seconds waited cover the lobby, the round and
		// the 15 s restart countdown that ends in the shutdown.
		restartWith("lobby: 1\ningame: 3\n");
		String out=run("join Alice", "Alice /setlobby", "Alice /setspawn 1", "Alice /setspawn 2", "join Bob", "wait 30");
		assertEquals(Gamestate.RESTARTING, Template.main.state);
		assertTrue(out.contains("restartet in§c 15§a Sekunden!") && out.contains("restartet in§c 1§a Sekunde!"));
		assertFalse(Bukkit.running);
	}

	@Test
	public void noteBlockOpensTheSameLootChestOnlyForAlivePlayersDuringTheRound() {
		// A click while the game is still in the lobby must open nothing.
		run("join Alice", "join Bob", "join Carl", "click Alice NOTE_BLOCK 1 2 3");
		Template.main.state=Gamestate.INGAME;
		Template.main.alive.remove(player("Carl"));
		// Neither a stone block nor a player outside alive (Carl) opens a chest.
		run("click Alice STONE 1 2 3", "click Carl NOTE_BLOCK 1 2 3");
		assertNull(player("Alice").open);
		assertNull(player("Carl").open);
		run("click Alice NOTE_BLOCK 1 2 3", "click Bob NOTE_BLOCK 1 2 3");
		Inventory chest=player("Alice").open;
		assertTrue(chest.toString().startsWith("§e Truhe") && chest.getSize()==27);
		assertTrue(Arrays.stream(chest.items).anyMatch(Objects::nonNull));
		// Two alive players clicking the same block must get the very same Inventory object, so
		// its loot is shared.
		assertSame(chest, player("Bob").open);
	}

	@Test
	public void deathNamesTheKillerOrNoneAndHidesTheDead() {
		// Without an earlier hit, the death message names no killer.
		assertTrue(run("join Alice", "join Bob", "die Bob").contains("Bob§7 ist gestorben"));
		// Bob's hit is recorded by StuffListener and names him as the killer; Bob must then no
		// longer see the dead Alice.
		assertTrue(run("hit Bob Alice", "die Alice").contains("Alice§7 wurde von§c Bob§7 getötet."));
		assertTrue(player("Bob").hidden.contains(player("Alice")));
		Template.main.alive.clear();
		// With nobody alive, the plugin must leave the death message null, so Console prints
		// nothing.
		assertEquals("", run("die Alice"));
	}

	@Test
	public void startWritesTheSettingsAndReadsThemAtTheNextStart() throws Exception {
		// Enabling alone, with no command run, must already create both files.
		assertTrue(LOCATIONS.exists());
		assertEquals(Arrays.asList("min: 2", "max: 8", "lobby: 60", "ingame: 1800", "restart: 15"), Files.readAllLines(CONFIG.toPath()));
		// A config holding only max is completed with the other keys at the next enable, and the
		// new max shows in the server list.
		restartWith("max: 3\n");
		assertTrue(run("ping").contains("/3"));
		assertTrue(Files.readAllLines(CONFIG.toPath()).contains("lobby: 60"));
	}
}
