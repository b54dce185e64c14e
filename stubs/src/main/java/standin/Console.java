// Stand-in for the Bukkit server: enables the plugin of plugin.yml and turns input lines into events.
package standin;

import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
	public static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		enable();
		Scanner in = new Scanner(System.in, "UTF-8");
		while (Bukkit.running && in.hasNextLine())
			run(in.nextLine());
		plugin.onDisable();
	}

	/** Starts an empty server and enables the plugin named in plugin.yml. */
	public static void enable() throws ReflectiveOperationException {
		Bukkit.reset();
		Map<String, Object> yml = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet())
			plugin.commands.put((String) name, new PluginCommand());
		plugin.onEnable();
	}

	public static void run(String line) {
		String[] w = line.trim().split(" +");
		try {
			switch (w[0]) {
			case "join":
				Player p = new Player(w[1], new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0));
				// Only a message refuses the login and the result is never looked at, unlike the
				// Bukkit server, which refuses any result but ALLOWED.
				String refused = call(new PlayerLoginEvent(p)).message;
				if (refused != null)
					System.out.println(w[1] + " cannot join: " + refused);
				else {
					Bukkit.getOnlinePlayers().add(p);
					broadcast(call(new PlayerJoinEvent(p, "§e" + w[1] + " joined the game")).joinMessage);
				}
				break;
			case "quit":
				String message = call(new PlayerQuitEvent(player(w[1]), "§e" + w[1] + " left the game")).quitMessage;
				Bukkit.getOnlinePlayers().remove(player(w[1]));
				broadcast(message);
				break;
			case "move":
				player(w[1]).location = location(w, 2);
				break;
			case "click":
				call(new PlayerInteractEvent(player(w[1]), Action.RIGHT_CLICK_BLOCK, new Block(Material.valueOf(w[2]), location(w, 3))));
				break;
			case "hit":
				call(new EntityDamageByEntityEvent(player(w[1]), player(w[2])));
				break;
			case "die":
				// Health and state stay as they were, unlike a real death, which comes with zero
				// health.
				broadcast(call(new PlayerDeathEvent(player(w[1]), w[1] + " died")).deathMessage);
				break;
			case "ping":
				ServerListPingEvent ping = call(new ServerListPingEvent());
				System.out.println("Server list: " + ping.motd + " " + Bukkit.getOnlinePlayers().size() + "/" + ping.maxPlayers);
				break;
			case "wait":
				Bukkit.getScheduler().run(20L * Integer.parseInt(w[1]));
				break;
			default:
				PluginCommand command = plugin.getCommand(w[1].substring(1));
				// The returned boolean is dropped, where the Bukkit server would send the
				// command's usage from plugin.yml on false.
				command.executor.onCommand(player(w[0]), command, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
			}
		} catch (RuntimeException e) {
			System.out.println("Cannot run '" + line + "': " + e);
		}
	}

	public static Player player(String name) {
		return Bukkit.getOnlinePlayers().stream().filter(p -> p.name.equals(name)).findFirst().get();
	}

	private static <T extends Event> T call(T event) {
		return Bukkit.getPluginManager().callEvent(event);
	}

	private static Location location(String[] w, int at) {
		double[] xyz = Arrays.stream(w, at, at + 3).mapToDouble(Double::parseDouble).toArray();
		return new Location(Bukkit.getWorld("world"), xyz[0], xyz[1], xyz[2], 0, 0);
	}

	private static void broadcast(String message) {
		if (message != null)
			Bukkit.broadcastMessage(message);
	}
}
