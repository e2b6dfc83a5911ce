// Stand-in for a Minecraft server running Bukkit, written for this project; not the real one.
package org.bukkit;

import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
	/** Where the server prints what players are sent and shown. */
	public static PrintStream out = System.out;
	static PluginManager pluginManager = new PluginManager();
	static final Map<String, Player> players = new LinkedHashMap<>();
}
