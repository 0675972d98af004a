/*
 * Plays one full round on arena A. It sets the arena up and saves it, reloads it on a new start,
 * and joins it with bad and good arena names. It then checks the start with its health, items and
 * messages, the per-second action bar timer, a loss by falling, the reset back to JOIN, and the
 * stats left afterwards.
 */
package DalvoDex.QSG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Material;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.Test;

import com.comze_instancelabs.minigamesapi.ArenaState;

public class RoundTest extends ServerTest {

	@Test
	public void roundFromSetUpToReset() throws Exception {
		run("Admin /qsg setmainlobby", "Admin tp 5 64 5", "Admin /qsg setlobby A", "Admin /qsg setspawn A",
				"Admin tp 9 64 9", "Admin /qsg setspawn A", "Admin /qsg savearena A");
		// The next start loads arena A from arenas.yml.
		console = new Main(folder.getRoot(), null);
		plugin = QSGPlugin.instance;
		// The reloaded arena is built from the plugin's own arena class.
		assertTrue(plugin.pluginInstance.getArenaByName("A") instanceof QSGArena);

		Player alice = player("Alice"), bob = player("Bob");
		// Without an arena name the reply starts with the QSG header; an unknown name gets a
		// not-found line.
		run("Alice /qsg join", "Alice /qsg join B", "setblock 9 64 9 STONE");
		assertTrue(alice.messages.get(0).startsWith("\u00a7eQSG"));
		assertEquals("Arena B not found.", alice.messages.get(1));
		run("Alice /qsg join A", "Bob /qsg join A");
		assertEquals("\u00a7eyou have joined the arena", bob.messages.get(0));
		// Alice's lowered health and the chest stored for A give the start something to restore
		// and the reset something to clear.
		alice.setHealth(5);
		QSGPlugin.addChest(console.world.getBlockAt(1, 1, 1), "A");

		run("tick 702");
		assertEquals(ArenaState.INGAME, plugin.pluginInstance.getArenaByName("A").getArenaState());
		// Starting the game writes the arena's smart blocks file.
		assertTrue(new File(plugin.getDataFolder(), "A_smartblocks.yml").exists());
		assertEquals(20, alice.health, 0);
		assertEquals(65, bob.getLocation().getY(), 0);
		assertEquals("8 TORCH", alice.getInventory().getItem(2).toString());
		assertTrue(bob.messages.contains("\u00a7e\u00a7l                The Game Has Started.."));

		// A second after the start, the stone at 9 64 9 is removed, so the reset has to put it
		// back.
		run("tick 21", "setblock 9 64 9 AIR");
		for (Player p : Arrays.asList(alice, bob)) {
			// Each player's packets are action bar messages (type 2) counting up, first 00:01 and
			// then 00:02.
			PacketPlayOutChat first = ((CraftPlayer) p).getHandle().playerConnection.sent.get(0);
			assertEquals(2, first.type);
			assertEquals("\u00a7a\u00a7l00:01", first.component.text);
			assertEquals("\u00a7a\u00a7l00:02", ((CraftPlayer) p).getHandle().playerConnection.sent.get(1).component.text);
		}

		bob.setMaxHealth(30);
		// Moving Alice down to height 14 is enough to lose, which leaves Bob as the winner.
		run("Alice tp 5 14 5");
		assertTrue(alice.messages.contains("\u00a7eYou \u00a7clost \u00a7ethe game."));
		assertTrue(bob.messages.contains("\u00a7eYou \u00a7awon \u00a7ethe game!"));
		run("tick 20");
		// A second later the arena is back to JOIN, Bob's max health is 20 again, the stone is
		// back, and the chest map for A is gone.
		assertEquals(ArenaState.JOIN, plugin.pluginInstance.getArenaByName("A").getArenaState());
		assertEquals(20, bob.maxHealth, 0);
		assertEquals(Material.STONE, console.world.getBlockAt(9, 64, 9).getType());
		assertFalse(QSGPlugin.map.getConfig().contains("A"));

		run("Bob /stats", "Alice /stats", "Alice /qsg join A", "Alice /qsg leave");
		// Bob's stats show one win and no losses, and Alice's show one loss. Joining and then
		// leaving removes Alice from global_players.
		assertTrue(bob.messages.containsAll(Arrays.asList("\u00a7eWins: \u00a76" + 1, "\u00a7eLoses: \u00a760")));
		assertTrue(alice.messages.containsAll(Arrays.asList("\u00a7eAlice's \u00a76Stats:", "\u00a7eLoses: \u00a761")));
		assertNull(plugin.pluginInstance.global_players.get("Alice"));
	}
}
