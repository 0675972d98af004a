// Stand-in for Bukkit's Material.
package org.bukkit;

/**
 * Only these materials exist; getMaterial gives null for any other id or name Bukkit knows.
 */
public enum Material {
	AIR(0), STONE(1), GRASS(2), RED_ROSE(38), TNT(46), TORCH(50), CHEST(54), WORKBENCH(58), CARPET(171),
	BOW(261, 384), ARROW(262), STONE_SWORD(272, 131), DIAMOND_SWORD(276, 1561), STONE_PICKAXE(274, 131),
	STONE_AXE(275, 131), STICK(280), BOWL(281), MUSHROOM_SOUP(282), DIAMOND_HOE(293, 1561),
	IRON_CHESTPLATE(307, 240), GOLDEN_APPLE(322), SNOW_BALL(332), COOKED_BEEF(364), ENCHANTED_BOOK(403);

	private final int id;
	private final short maxDurability;

	Material(int id) {
		this(id, 0);
	}

	Material(int id, int maxDurability) {
		this.id = id;
		this.maxDurability = (short) maxDurability;
	}

	public short getMaxDurability() {
		return maxDurability;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
