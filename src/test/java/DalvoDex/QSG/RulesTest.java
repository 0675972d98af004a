/*
 * Checks the rules the plugin applies to arena players but not to others. Arena players cannot
 * drop items or break blocks, their TNT becomes primed TNT and their workbench becomes a crafting
 * view. The test also covers kill rewards with restored health, and the jump pad with its fall
 * protection.
 */
package DalvoDex.QSG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.junit.Test;

public class RulesTest extends ServerTest {

	@Test
	public void arenaPlayersCannotDropOrBreakAndTheirTntAndWorkbenchTurnIntoEntityAndView() {
		Player alice = player("Alice");
		// Outside an arena, dropping, breaking and placing TNT all work as usual.
		run("Alice hold 1", "Alice drop", "setblock 0 63 0 STONE", "Alice break 0 63 0", "Alice place TNT 2 64 2");
		assertEquals(Material.AIR, alice.getItemInHand().getType());
		assertEquals(Material.AIR, console.world.getBlockAt(0, 63, 0).getType());
		assertEquals(Material.TNT, console.world.getBlockAt(2, 64, 2).getType());

		// After joining, and still before the game starts, the same actions are blocked or
		// changed.
		join();
		run("Alice hold 1", "Alice drop", "setblock 0 63 0 STONE", "Alice break 0 63 0", "Alice place TNT 3 64 3",
				"Alice place WORKBENCH 4 64 4", "tick 80");
		assertEquals(Material.STONE, alice.getItemInHand().getType());
		assertEquals(Material.STONE, console.world.getBlockAt(0, 63, 0).getType());
		assertEquals(Material.AIR, console.world.getBlockAt(3, 64, 3).getType());
		// The placed TNT block is removed and a primed TNT entity spawns in its place.
		assertEquals("spawned PRIMED_TNT at world 3.0 64.0 3.0", console.world.played.get(0));
		assertEquals(Material.AIR, console.world.getBlockAt(4, 64, 4).getType());
		// The workbench block is removed and a crafting view opens instead.
		assertEquals("Crafting", alice.opened.getTitle());
		// TNT placed before joining stays a block.
		assertEquals(Material.TNT, console.world.getBlockAt(2, 64, 2).getType());
	}

	@Test
	public void killerIsRewardedAndVictimRestored() {
		Player alice = player("Alice"), bob = player("Bob");
		join();
		run("tick 702");
		bob.setMaxHealth(30);
		run("Alice kill Bob");
		// The killer gets regeneration at amplifier 4 for 120 ticks, a pickup sound and lava
		// particles. The victim's raised max health and health go back to 20.
		assertEquals("[REGENERATION 4 for 120 ticks]", alice.effects.toString());
		assertTrue(alice.sounds.contains(Sound.ORB_PICKUP));
		assertTrue(console.world.played.contains("3 LAVA_POP within 1000 at world 5.0 69.5 5.0"));
		assertEquals(20, bob.maxHealth, 0);
		assertEquals(20, bob.health, 0);
	}

	@Test
	public void jumpPadLaunchesArenaPlayersAndSavesThemFromOneFall() {
		Player alice = player("Alice"), carol = player("Carol");
		// The carpet does nothing for a player outside an arena.
		run("setblock 5 64 6 CARPET", "Carol tp 5 64 6", "Carol tp 5 64 6");
		assertEquals(0, carol.getVelocity().getY(), 0);

		join();
		run("Alice tp 5 64 7", "Alice tp 5 64 7");
		assertEquals(0, alice.getVelocity().getY(), 0);
		run("Alice tp 5 64 6", "Alice tp 5 64 6");
		// On the carpet an arena player is launched with Y 1.2 and Z 2, along with a note sound
		// and spark particles.
		assertEquals(1.2, alice.getVelocity().getY(), 0);
		assertEquals(2, alice.getVelocity().getZ(), 0.001);
		assertTrue(alice.sounds.contains(Sound.NOTE_PLING));
		assertTrue(console.world.played.contains("3 FIREWORKS_SPARK within 1000 at world 5.0 67.5 6.0"));

		// Health reads 16 after the first fall and 12 after two more falls a second later, so one
		// of those two falls does no damage.
		run("Alice fall");
		assertEquals(16, alice.health, 0);
		run("tick 20", "Alice fall", "Alice fall");
		assertEquals(12, alice.health, 0);
		assertEquals(1.2, alice.getVelocity().getY(), 0);
		assertEquals(1, alice.getVelocity().getZ(), 0.001);
	}
}
