// Stand-in for a Minecraft server running Bukkit, written for this project; not the real one.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plugin named by plugin.yml with the working folder as the server's folder, then plays
 * lines from standard input: player NAME [PERMISSION ...], console, /command [args], sign TEXT,
 * rightclick, click SLOT.
 */
public class Server {
	/** Where the server prints what players are sent and shown. */
	public static PrintStream out = System.out;
	static PluginManager pluginManager;
	static final Map<String, Player> players = new LinkedHashMap<>();
	/** The server console: it may do everything. */
	static final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println("[Console] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public static void main(String[] args) throws Exception {
		run(new File("."), new InputStreamReader(System.in, "UTF-8"),
				new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
	}

	@SuppressWarnings("unchecked")
	public static void run(File folder, Reader input, PrintStream print) throws Exception {
		out = print;
		pluginManager = new PluginManager();
		players.clear();
		Map<String, Object> yml = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Map<String, Command> commands = new HashMap<>();
		for (Map.Entry<String, Map<String, String>> c : ((Map<String, Map<String, String>>) yml.get("commands")).entrySet()) {
			commands.put(c.getKey(), new Command(c.getKey(), c.getValue().get("usage")));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + yml.get("name")), commands);
		plugin.onEnable();

		Player player = null;
		CommandSender sender = null;
		Block sign = null;
		BufferedReader lines = new BufferedReader(input);
		for (String line; (line = lines.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if (words[0].isEmpty()) {
				continue;
			} else if (words[0].equals("player") && words.length > 1) {
				String[] permissions = Arrays.copyOfRange(words, 2, words.length);
				sender = player = players.computeIfAbsent(words[1], name -> new Player(name, new HashSet<>(Arrays.asList(permissions))));
			} else if (words[0].equals("console")) {
				sender = console;
				player = null;
			} else if (line.startsWith("/") && sender != null) {
				// Names match exactly, case included, unlike Bukkit, which lowercases the typed
				// command label first.
				Command command = commands.get(words[0].substring(1));
				if (command == null) {
					sender.sendMessage("Unknown command.");
				} else {
					command.execute(sender, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
				}
			} else if (player == null) {
				out.println("First: player NAME [PERMISSION ...], or console");
			} else if (words[0].equals("sign")) {
				String[] text = { line.trim().substring(4).trim(), "", "", "" };
				pluginManager.callEvent(new SignChangeEvent(player, text));
				sign = new Block(new Sign(text));
			} else if (words[0].equals("rightclick") && sign != null) {
				pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, sign));
			} else if (words[0].equals("click") && player.getOpenInventory() != null) {
				Inventory inventory = player.getOpenInventory();
				int slot = Integer.parseInt(words[1]);
				InventoryClickEvent click = new InventoryClickEvent(player, inventory,
						slot >= 0 && slot < inventory.getSize() ? inventory.getItem(slot) : null);
				pluginManager.callEvent(click);
				out.println("click " + (click.isCancelled() ? "cancelled" : "not cancelled"));
			} else {
				out.println("Cannot do: " + line);
			}
		}
	}
}
