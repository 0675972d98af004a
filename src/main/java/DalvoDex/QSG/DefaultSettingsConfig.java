/*
 * Writes the plugin's default game settings into its main config the first time that config has no
 * "config" section, then saves it; the constructor hands the plugin to the superclass and then
 * runs the same static init.
 */
package DalvoDex.QSG;

import com.comze_instancelabs.minigamesapi.config.DefaultConfig;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class DefaultSettingsConfig extends DefaultConfig
{
	public DefaultSettingsConfig(JavaPlugin plugin)
	{
		super(plugin, false);

		init(plugin);
	}

	public static void init(JavaPlugin plugin)
	{
		FileConfiguration config = plugin.getConfig();

		// Runs only when the whole section is absent, so an existing file keeps every value an
		// admin has changed. The values are written with set, so they land in the file itself
		// rather than only as defaults.
		if (!plugin.getConfig().contains("config"))
		{
			if (!config.contains("config.JumpPad.Type"))
				config.set("config.JumpPad.Type", "CARPET");

			config.set("config.defaults.default_max_players", 6);
			config.set("config.defaults.default_min_players", 2);
			config.set("config.lobby_countdown", 30);
			config.set("config.ingame_countdown", 5);
			config.set("config.send_stats_on_stop", false);
			config.set("config.use_credits_instead_of_money_for_kits", true);
			config.set("config.color_background_wool_of_signs", true);
			config.set("config.exit_item", 341);
			config.set("config.achievement_item", 369);
			config.set("config.shop_enabled", false);
			config.set("config.achievement_enabled", true);
			config.set("config.auto_add_default_kit", false);
			config.set("config.classes_enabled", false);

			config.options().copyDefaults(true);
			plugin.saveConfig();
		}
	}
}
