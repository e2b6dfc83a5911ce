// Stand-in for the Bukkit server API, written for this project; not the real one.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Items hand out and keep copies of their meta. */
public class ItemStack {
	private final Material type;
	private final int amount;
	private final short data;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	/** The id names the material, as item ids did: 160 is the stained glass pane, data its colour. */
	public ItemStack(int id, int amount, short data) {
		this(Material.getMaterial(id), amount, data);
	}

	private ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		return meta.copy();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.copy();
	}

	@Override
	public String toString() {
		return amount + "x " + type + ":" + data + " \"" + meta.getDisplayName() + "\"";
	}
}
