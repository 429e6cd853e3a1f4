// Stand-in for the Bukkit 1.8 server API: only what the plugin and the stand-in server call.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {
	public abstract Inventory getTopInventory();

	public abstract Inventory getBottomInventory();

	public abstract HumanEntity getPlayer();

	public ItemStack getItem(int slot) {
		Inventory top = getTopInventory();
		return slot < top.getSize() ? top.getItem(slot) : getBottomInventory().getItem(slot - top.getSize());
	}
}
