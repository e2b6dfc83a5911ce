// Stand-in for the Bukkit server API, written for this project; not the real one.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	public static PluginManager getPluginManager() {
		return Server.pluginManager;
	}

	public static Collection<Player> getOnlinePlayers() {
		return Server.players.values();
	}

	public static Inventory createInventory(Player owner, int size, String title) {
		return new Inventory(size, title);
	}
}
