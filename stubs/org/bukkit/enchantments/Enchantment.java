// Stand-in for Bukkit's Enchantment.
package org.bukkit.enchantments;

public enum Enchantment {
	/**
	 * Only three of Bukkit's enchantments.
	 */
	DAMAGE_ALL, PROTECTION_ENVIRONMENTAL, KNOCKBACK;

	public static Enchantment getByName(String name) {
		for (Enchantment enchantment : values()) {
			if (enchantment.name().equals(name)) {
				return enchantment;
			}
		}
		return null;
	}
}
