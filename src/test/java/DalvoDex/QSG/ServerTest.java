package DalvoDex.QSG;

import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the plug-in on the stand-in server in a new folder, and plays console lines on it.
 */
public abstract class ServerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Main console;
	QSGPlugin plugin;

	@Before
	public void start() throws Exception {
		console = new Main(folder.getRoot(), null);
		plugin = QSGPlugin.instance;
	}

	void run(String... lines) {
		for (String line : lines) {
			console.run(line);
		}
	}

	Player player(String name) {
		return console.server.join(name);
	}

	// Arena A with its lobbies and one spawn at 5 64 5; Alice and Bob join it.
	void join() {
		run("Admin /qsg setmainlobby", "Admin tp 5 64 5", "Admin /qsg setlobby A", "Admin /qsg setspawn A",
				"Admin /qsg savearena A", "Alice /qsg join A", "Bob /qsg join A");
	}
}
