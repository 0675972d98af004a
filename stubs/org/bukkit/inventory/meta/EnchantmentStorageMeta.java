// Stand-in for Bukkit's EnchantmentStorageMeta.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentStorageMeta extends ItemMeta {
	public final Map<Enchantment, Integer> stored = new LinkedHashMap<Enchantment, Integer>();

	public boolean addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// Always returns true and ignores the limit flag, unlike Bukkit.
		stored.put(enchantment, level);
		return true;
	}

	@Override
	public String toString() {
		return super.toString() + " stored " + stored;
	}
}
