// Stand-in for a server's inventory: a title and its slots, with stacks of at most 64.
package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {
	private final String name;
	private final ItemStack[] slots;

	public StandInInventory(String name, int size) {
		this.name = name;
		slots = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = stored(item);
	}

	// What a slot keeps of an item: nothing for air, else a copy.
	static ItemStack stored(ItemStack item) {
		return item == null || item.getType() == Material.AIR ? null : new ItemStack(item);
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			// The first pass fills similar stacks, the second empty slots.
			for (int pass = 0; pass < 2; pass++) {
				for (int s = 0; s < slots.length && amount > 0; s++) {
					if (pass == 0 ? items[i].isSimilar(slots[s]) : slots[s] == null) {
						if (slots[s] == null) {
							slots[s] = new ItemStack(items[i]);
							slots[s].setAmount(0);
						}
						// This stub caps every stack at 64 whatever the material. Bukkit uses the
						// item's and the inventory's max stack size, so unstackable items such as
						// tools stack here.
						int moved = Math.min(amount, 64 - slots[s].getAmount());
						slots[s].setAmount(slots[s].getAmount() + moved);
						amount -= moved;
					}
				}
			}
			putLeft(left, i, items[i], amount);
		}
		return left;
	}

	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for (int s = 0; s < slots.length && amount > 0; s++) {
				if (items[i].isSimilar(slots[s])) {
					int taken = Math.min(amount, slots[s].getAmount());
					slots[s].setAmount(slots[s].getAmount() - taken);
					amount -= taken;
					if (slots[s].getAmount() == 0) {
						slots[s] = null;
					}
				}
			}
			putLeft(left, i, items[i], amount);
		}
		return left;
	}

	private static void putLeft(HashMap<Integer, ItemStack> left, int index, ItemStack item, int amount) {
		if (amount > 0) {
			ItemStack rest = new ItemStack(item);
			rest.setAmount(amount);
			left.put(index, rest);
		}
	}
}
