/*
 * Checks the plugin's start. It covers the default config, messages, classes and chests files
 * written to the data folder, the chest types loaded in file order, a registered listener acting
 * on a chest click, and the console's answers to stats requests.
 */
package DalvoDex.QSG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.Main;
import org.junit.Test;

public class StartTest extends ServerTest {

	@Test
	public void enableWritesDefaultsLoadsChestTypesAndRegistersListeners() {
		File data = new File(folder.getRoot(), "plugins/QSG");
		assertEquals(30, YamlConfiguration.loadConfiguration(new File(data, "config.yml")).getInt("config.lobby_countdown"));
		assertEquals("&eyou have joined the arena", YamlConfiguration.loadConfiguration(new File(data, "messages.yml"))
				.getString("messages.you_joined_arena"));
		assertEquals("pro", YamlConfiguration.loadConfiguration(new File(data, "classes.yml")).getString("config.kits.Pro.name"));
		assertEquals(60, YamlConfiguration.loadConfiguration(new File(data, "chests.yml")).getInt("config.chests.Common.percentage"));
		// The chest types keep the order they were written in.
		assertEquals(Arrays.asList("Common", "Rare", "Lucky"), Arrays.asList(plugin.chests.keySet().toArray()));

		join();
		// The chest vanishing on click shows that the chest listener is registered.
		run("setblock 1 64 1 CHEST", "Alice click 1 64 1");
		assertEquals(Material.AIR, console.world.getBlockAt(1, 64, 1).getType());
	}

	@Test
	public void consoleAnswersStatsForTheConsoleAndForAPlayerWithoutStats() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Output goes to the buffer, and a new folder gives a fresh start with no stats.
		Main main = new Main(folder.newFolder(), new PrintStream(out, true));
		main.run("console /stats");
		main.run("Alice /stats");
		main.run("Alice jump");
		// The console may not ask for stats, a player with no stats is told so, and an unknown
		// action is reported after a question mark.
		assertTrue(out.toString(), out.toString().contains("console < You have to be a player to execute that command.\n"
				+ "Alice is at world 0.0 64.0 0.0\nAlice < you don't have a stats now\n"
				+ "? unknown action jump"));
	}
}
