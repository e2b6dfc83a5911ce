// Stand-in for the Bukkit server API, written for this project; not the real one.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** An online player; what it is sent or shown is printed by the server. */
public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private Inventory open;

	public Player(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		Server.out.println("[" + name + "] " + message);
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		sendMessage("opens inventory " + inventory.getName());
		for (int i = 0; i < inventory.getSize(); i++) {
			Server.out.println("  " + i + " " + inventory.getItem(i));
		}
	}

	public void closeInventory() {
		sendMessage("closes inventory " + open.getName());
		open = null;
	}
}
