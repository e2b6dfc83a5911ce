// Stand-in for the Bukkit server API, written for this project; not the real one.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

/** A player writes a sign; the sign keeps the lines as the handlers leave them. */
public class SignChangeEvent {
	private final Player player;
	private final String[] lines;

	public SignChangeEvent(Player player, String[] lines) {
		this.player = player;
		this.lines = lines;
	}

	public Player getPlayer() {
		return player;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}
}
