// Stand-in for the Bukkit server API, written for this project; not the real one.
package org.bukkit.event;

public interface Listener {
}
