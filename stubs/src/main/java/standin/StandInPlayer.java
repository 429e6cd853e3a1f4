// Stand-in for a player on the stand-in server: prints what it is told and shown.
package standin;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player {
	private final String name;
	private final PrintStream out;
	private final Own inventory = new Own();
	private Set<String> permissions;
	private InventoryView view = new View(inventory);
	private boolean opened;

	StandInPlayer(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	void setPermissions(Set<String> permissions) {
		this.permissions = permissions;
	}

	InventoryView getOpenInventory() {
		return view;
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	/**
	 * Only nodes listed on the join line count. Unlike Bukkit, operator status, plugin.yml
	 * permission defaults and child nodes grant nothing here.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Unlike Bukkit, this stub fires no open or close event and replaces the current view without
	 * closing it first.
	 */
	public InventoryView openInventory(Inventory menu) {
		view = new View(menu);
		opened = true;
		out.println(name + " opened " + ChatColor.stripColor(menu.getName()));
		return view;
	}

	public void closeInventory() {
		if (view.getTopInventory() != inventory) {
			out.println(name + " closed " + ChatColor.stripColor(view.getTopInventory().getName()));
			view = new View(inventory);
		}
	}

	// No client here to resend the inventory to.
	public void updateInventory() {
	}

	// Shows the menu opened during a console line as the client sees it at the line's end.
	void sync() {
		if (opened && view.getTopInventory() != inventory) {
			print(view.getTopInventory());
		}
		opened = false;
	}

	void showInventory() {
		out.println(name + " helmet: " + (inventory.getHelmet() == null ? "none" : describe(inventory.getHelmet())));
		print(inventory);
	}

	void print(Inventory shown) {
		for (int slot = 0; slot < shown.getSize(); slot++) {
			if (shown.getItem(slot) != null) {
				out.println("  " + slot + " " + describe(shown.getItem(slot)));
			}
		}
	}

	static String describe(ItemStack item) {
		String display = item.getItemMeta().getDisplayName();
		return item.getType() + (item.getAmount() == 1 ? "" : " x" + item.getAmount())
				+ (display == null ? "" : " " + ChatColor.stripColor(display));
	}

	private class View extends InventoryView {
		private final Inventory top;

		View(Inventory top) {
			this.top = top;
		}

		public Inventory getTopInventory() {
			return top;
		}

		public Inventory getBottomInventory() {
			return inventory;
		}

		public HumanEntity getPlayer() {
			return StandInPlayer.this;
		}
	}

	private static class Own extends StandInInventory implements PlayerInventory {
		private ItemStack helmet;

		Own() {
			super("container.inventory", 36);
		}

		public ItemStack getHelmet() {
			return helmet;
		}

		public void setHelmet(ItemStack helmet) {
			this.helmet = stored(helmet);
		}
	}
}
