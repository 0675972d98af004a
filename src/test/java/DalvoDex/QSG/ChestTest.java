/*
 * Drives the plugin's chest handling through console lines. It checks what a chest click does
 * outside an arena, in the lobby and in a running game, and how parseItems reads item strings. It
 * also checks how chest locations are stored and cleared under an arena name in map.yml.
 */
package DalvoDex.QSG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.junit.Test;

public class ChestTest extends ServerTest {

	@Test
	public void chestClickOpensLootOnlyInGameAndTakesTheChestFromArenaPlayers() {
		Player alice = player("Alice");
		Block chest = console.world.getBlockAt(1, 64, 1);
		// Outside an arena the click leaves the chest standing.
		run("setblock 1 64 1 CHEST", "Alice click 1 64 1");
		assertEquals(Material.CHEST, chest.getType());

		join();
		// After joining, but before the game starts, the click removes the chest and opens no
		// inventory.
		run("Alice click 1 64 1");
		assertEquals(Material.AIR, chest.getType());
		assertNull(alice.opened);

		// Once the ticks have brought the game to its running state, the click removes the chest
		// and opens an 18-slot inventory in its place.
		run("tick 702", "setblock 1 64 1 CHEST", "Alice click 1 64 1");
		assertEquals(Material.AIR, chest.getType());
		assertEquals("\u00a78QSG Chest", alice.opened.getTitle());
		assertEquals(18, alice.opened.getContents().length);
		HashSet<ItemStack> loot = new HashSet<ItemStack>(Arrays.asList(alice.opened.getContents()));
		loot.remove(null);
		// With empty slots dropped, the loot must equal the item set of one chest type, so one
		// chest gets every item of a single type.
		assertTrue(plugin.chests.values().stream().anyMatch(type -> type.keySet().equals(loot)));
		assertTrue(console.world.played.contains("3 LAVA_POP within 1000 at world 1.0 64.0 1.0"));
		// The opened chest is recorded in ChangedBlocks with the flag false.
		assertEquals(Boolean.FALSE, ChangedBlocks.changed.get(chest));

		plugin.chests.clear();
		// There is now a single type whose second entry has percentage 0. Only stone fills slot 0
		// and slot 1 stays empty, so an entry at 0 is never put in.
		plugin.chests.put("Common", QSGPlugin.parseItems("1*1;2*1%0"));
		run("setblock 1 64 1 CHEST", "Alice click 1 64 1");
		assertEquals(Material.STONE, alice.opened.getContents()[0].getType());
		assertNull(alice.opened.getContents()[1]);
	}

	@Test
	public void parseItemsRules() {
		// Items are indexed by material, so each parsed entry can be checked by its type.
		Map<Material, ItemStack> items = new HashMap<Material, ItemStack>();
		HashMap<ItemStack, Integer> parsed = QSGPlugin.parseItems("276#DAMAGE_ALL:2*1=&bBlade:Sharp;403#DAMAGE_ALL:3*1;1*2%40=&7Rock;0*1;x*1;2*1");
		for (ItemStack item : parsed.keySet()) {
			items.put(item.getType(), item);
		}
		// Six entries give four materials: the sword, the book, the stone and the rose named with
		// the failure message. The last three entries add no other material.
		assertEquals(4, items.size());
		ItemStack sword = items.get(Material.DIAMOND_SWORD);
		// The part after # gives the enchantment and its level, the part after = gives the
		// colour-translated name, and the part after the next colon gives the lore.
		assertEquals(Integer.valueOf(2), sword.getItemMeta().enchants.get(Enchantment.DAMAGE_ALL));
		assertEquals("\u00a7bBlade", sword.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("Sharp"), sword.getItemMeta().getLore());
		EnchantmentStorageMeta book = (EnchantmentStorageMeta) items.get(Material.ENCHANTED_BOOK).getItemMeta();
		// On an enchanted book the enchantment goes into the stored enchantments, not onto the
		// item itself.
		assertEquals(Integer.valueOf(3), book.stored.get(Enchantment.DAMAGE_ALL));
		assertTrue(book.enchants.isEmpty());
		assertEquals(2, items.get(Material.STONE).getAmount());
		// The *2 sets the amount and %40 sets the entry's percentage. The rose, which has no % of
		// its own, is counted at 100.
		assertEquals(Integer.valueOf(40), parsed.get(items.get(Material.STONE)));
		assertEquals("\u00a7cSowwy, failed to load class.", items.get(Material.RED_ROSE).getItemMeta().getDisplayName());
		assertEquals(Integer.valueOf(100), parsed.get(items.get(Material.RED_ROSE)));
		// The default chest types parse without the rose.
		assertFalse(plugin.chests.toString().contains("RED_ROSE"));
	}

	@Test
	public void chestMapGivesBackAndClearsTheLocation() {
		// Two chests are stored under one name. The lookup gives back the later location, while
		// the first chest is kept under index 1.
		QSGPlugin.addChest(console.world.getBlockAt(3, 70, -4), "A");
		QSGPlugin.addChest(console.world.getBlockAt(6, 70, -4), "A");
		assertEquals("world 6.0 70.0 -4.0", QSGPlugin.ContainsChest("A").toString());
		assertEquals(3, QSGPlugin.map.getConfig().getInt("A.1.location.x"));
		// clearChest removes the whole section for the name.
		QSGPlugin.clearChest("A");
		assertFalse(QSGPlugin.map.getConfig().contains("A"));
	}
}
