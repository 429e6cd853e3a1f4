// Stand-in for the Bukkit 1.8 server API: only what the plugin and the stand-in server call.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final short damage;
	private int amount;
	private Meta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount, stack.damage);
		setItemMeta(stack.meta);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public boolean hasItemMeta() {
		return meta != null && (meta.name != null || meta.lore != null);
	}

	public ItemMeta getItemMeta() {
		return meta == null ? new Meta() : meta.copy();
	}

	/**
	 * This stub always returns true and accepts any meta. Bukkit returns false when the meta
	 * cannot be applied to the item.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : ((Meta) itemMeta).copy();
		return true;
	}

	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && damage == stack.damage && getItemMeta().equals(stack.getItemMeta());
	}

	private static final class Meta implements ItemMeta {
		private String name;
		private List<String> lore;

		public String getDisplayName() {
			return name;
		}

		public void setDisplayName(String name) {
			this.name = name;
		}

		public void setLore(List<String> lore) {
			this.lore = lore == null ? null : new ArrayList<String>(lore);
		}

		Meta copy() {
			Meta copy = new Meta();
			copy.name = name;
			copy.lore = lore;
			return copy;
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof Meta && Objects.equals(name, ((Meta) other).name) && Objects.equals(lore, ((Meta) other).lore);
		}

		@Override
		public int hashCode() {
			return Objects.hash(name, lore);
		}
	}
}
