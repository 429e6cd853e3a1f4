// Stand-in for a Minecraft 1.8 server: loads a plugin, then plays its players from console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	private final PrintStream out;
	private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<Map.Entry<Method, Listener>>();
	private final Map<String, StandInPlayer> players = new HashMap<String, StandInPlayer>();
	private Map<String, Map<String, Object>> commands;
	private JavaPlugin plugin;

	public StandInServer(PrintStream out) {
		this.out = out;
	}

	// Usage: StandInServer PLUGIN.jar, then console lines on standard input.
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(System.out);
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, StandInServer.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				server.run(line);
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
		server.plugin.onDisable();
	}

	// Reads plugin.yml from the loader, makes its main class and enables it.
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		Bukkit.setServer(this);
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getConstructor().newInstance();
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, Plugin owner) {
		// getMethods finds only public handlers. Bukkit also registers non-public methods
		// annotated as event handlers.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new SimpleEntry<Method, Listener>(method, listener));
			}
		}
		// Handlers run in the order of their method names. Bukkit orders them by each handler's
		// event priority instead.
		handlers.sort((a, b) -> a.getKey().getName().compareTo(b.getKey().getName()));
	}

	private void fire(Event event) throws IllegalAccessException {
		for (Map.Entry<Method, Listener> handler : handlers) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (InvocationTargetException e) {
					out.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getKey().getName() + ": " + e.getCause());
				}
			}
		}
	}

	// One console line: join, cmd, use, click, wear, inv or quit, then the player's name.
	public void run(String line) throws Exception {
		String[] word = line.trim().split("\\s+");
		if (word[0].equals("join") && word.length > 1) {
			players.putIfAbsent(word[1], new StandInPlayer(word[1], out));
		}
		StandInPlayer player = word.length > 1 ? players.get(word[1]) : null;
		if (player == null) {
			out.println("Unknown player or line: " + line);
			return;
		}
		switch (word[0]) {
		case "join":
			player.setPermissions(new HashSet<String>(Arrays.asList(word).subList(2, word.length)));
			fire(new PlayerJoinEvent(player));
			break;
		case "cmd":
			// Only exact command names from plugin.yml are found here, and every command goes to
			// the plugin's onCommand. Unlike Bukkit, aliases and a command's permission key are
			// ignored.
			Map<String, Object> command = commands.get(word[2].toLowerCase());
			if (command == null) {
				player.sendMessage("Unknown command");
			} else if (!plugin.onCommand(player, new Command() {
			}, word[2], Arrays.copyOfRange(word, 3, word.length))) {
				player.sendMessage(String.valueOf(command.get("usage")).replace("<command>", word[2]));
			}
			break;
		case "use":
			// The item used is always slot 0, as if the player held the first hotbar slot.
			fire(new PlayerInteractEvent(player, word.length > 2 ? Action.valueOf(word[2]) : Action.RIGHT_CLICK_AIR,
					player.getInventory().getItem(0)));
			break;
		case "click":
			InventoryClickEvent click = new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(word[2]));
			fire(click);
			out.println(word[1] + " click " + word[2] + (click.isCancelled() ? " cancelled" : " went through"));
			break;
		case "wear":
			player.getInventory().setHelmet(new ItemStack(Material.valueOf(word[2])));
			break;
		case "inv":
			player.showInventory();
			break;
		case "quit":
			fire(new PlayerQuitEvent(player));
			break;
		default:
			out.println("Unknown player or line: " + line);
		}
		player.sync();
	}
}
