/*
 * Checks the lucky items and their mobs. It covers the sword, hoe and stick uses with their
 * durability costs, lightning and spawns, and the death of the stick's sheep. It also covers fall
 * damage to bats, the super soup, the lucky bow, the snowball explosion power read from the
 * config, and the max health reset on quit.
 */
package DalvoDex.QSG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Squid;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.junit.Test;

public class LuckyItemTest extends ServerTest {

	@Test
	public void swordHoeAndStickWithTheirMobs() {
		Player alice = player("Alice");
		// The sword strikes lightning at the block it targets and costs 120 durability.
		run("setblock 0 65 4 STONE", "Alice hold 276 Lucky Sword", "Alice use");
		assertEquals(120, alice.getItemInHand().getDurability());
		assertEquals("lightning at world 0.0 65.0 4.0", console.world.played.get(0));
		// At 1500 durability the next use breaks the sword: the hand empties and the break sound
		// plays.
		alice.getItemInHand().setDurability((short) 1500);
		run("Alice use");
		assertEquals(Material.AIR, alice.getItemInHand().getType());
		assertTrue(alice.sounds.contains(Sound.ITEM_BREAK));

		run("Alice hold 293 Lucky Hoe", "Alice use");
		assertEquals(100, alice.getItemInHand().getDurability());
		// After the hoe use, four entities are in the world.
		assertEquals(4, console.world.entities.size());
		assertTrue(alice.sounds.contains(Sound.LAVA_POP));

		// This item has the same id, 261, as the bow below, yet it acts as the stick, so these
		// items are told apart by display name.
		run("Alice hold 261 Lucky Stick", "Alice use");
		assertEquals(25, alice.getItemInHand().getDurability());
		Entity sheep = console.world.entities.get(4);
		assertEquals(EntityType.SHEEP, sheep.getType());
		// The stick spawns a sheep as the fifth entity and pushes Alice back along Z by 0.5.
		assertEquals(-0.5, alice.getVelocity().getZ(), 0.001);

		// Only the sheep's death explodes; the plain squid's death adds no second explosion.
		console.server.getPluginManager().callEvent(new EntityDeathEvent(sheep));
		assertTrue(console.world.played.contains("explosion of power 2.0 at world 0.0 65.6 0.0"));
		Squid plain = console.world.spawn(alice.getLocation(), Squid.class);
		console.server.getPluginManager().callEvent(new EntityDeathEvent(plain));
		assertEquals(1, console.world.played.stream().filter(played -> played.startsWith("explosion")).count());

		EntityDamageEvent bat = new EntityDamageEvent(new Entity(EntityType.BAT), EntityDamageEvent.DamageCause.FALL, 3);
		console.server.getPluginManager().callEvent(bat);
		// Fall damage to a bat is cancelled and set to 0.
		assertTrue(bat.isCancelled());
		assertEquals(0, bat.getDamage(), 0);
	}

	@Test
	public void soupBowAndSnowball() {
		Player alice = player("Alice");
		run("Alice hold 282 Super Soup", "Alice eat");
		assertEquals(Material.BOWL, alice.getItemInHand().getType());
		assertEquals("[ABSORPTION 1 for 160 ticks, FIRE_RESISTANCE 1 for 160 ticks, JUMP 1 for 160 ticks, SPEED 1 for 160 ticks]",
				alice.effects.toString());
		// A soup without the lucky name is used up with no bowl left, and the effect count stays
		// at four.
		run("Alice hold 282", "Alice eat");
		assertEquals(Material.AIR, alice.getItemInHand().getType());
		assertEquals(4, alice.effects.size());

		run("setblock 0 65 6 STONE", "Alice hold 261", "Alice shoot");
		// A bow without the lucky name makes no explosion.
		assertFalse(console.world.played.toString().contains("explosion"));
		run("Alice hold 261 Lucky Bow", "Alice shoot");
		assertTrue(console.world.played.contains("MOBSPAWNER_FLAMES at world 0.0 65.0 6.0"));
		assertTrue(console.world.played.contains("explosion of power 3.0 at world 0.0 65.0 6.0"));
		assertEquals(Material.AIR, console.world.getBlockAt(0, 65, 6).getType());

		// The snowball's explosion power is read from the config at throw time, so a value set
		// after start takes effect.
		plugin.getConfig().set("Snowball.Explosion.Float", 2);
		run("setblock 0 65 6 STONE", "Alice throw");
		assertTrue(console.world.played.contains("explosion of power 2.0 at world 0.0 65.0 6.0"));

		// Quitting puts the raised max health back to 20.
		alice.setMaxHealth(30);
		run("Alice quit");
		assertEquals(20, alice.maxHealth, 0);
	}
}
