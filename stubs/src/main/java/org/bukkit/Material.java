// Stand-in for the Bukkit server API, written for this project; not the real one.
package org.bukkit;

public enum Material {
	PAPER(339), BOOK_AND_QUILL(386), STAINED_GLASS_PANE(160);

	final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
