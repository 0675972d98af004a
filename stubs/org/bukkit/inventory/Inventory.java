// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final ItemStack[] contents;
	private final String title;

	public Inventory(int size, String title) {
		this.contents = new ItemStack[size];
		this.title = title;
	}

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			// Fills the first empty slot only, without stacking, and drops what does not fit;
			// Bukkit merges stacks and returns leftovers.
			int free = Arrays.asList(contents).indexOf(null);
			if (free > -1) {
				contents[free] = item;
			}
		}
	}

	public void clear() {
		Arrays.fill(contents, null);
	}

	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		return title + " " + Arrays.toString(contents);
	}
}
