// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
	private String displayName;
	private List<String> lore;
	public final Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// Always returns true and ignores the limit flag, unlike Bukkit.
		enchants.put(enchantment, level);
		return true;
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : "\"" + displayName + "\" ") + (lore == null ? "" : lore + " ") + enchants;
	}
}
