/*
 * Seeds the kits config with two sample kits, Premium and Pro, the first time it has no "config"
 * section, and then saves the file.
 */
package DalvoDex.QSG;

import com.comze_instancelabs.minigamesapi.config.ClassesConfig;

public class KitsConfig extends ClassesConfig {

	public KitsConfig(QSGPlugin plugin) {
		super(plugin, true);

		// Defaults are only registered when the section is missing. copyDefaults(true) then copies
		// them into the live config so saveConfig writes them out, and a file that already has the
		// section is left as it is.
		if(!this.getConfig().contains("config")) {
			this.getConfig().options().header("@QSG:\nUsed for saving classes.");

			this.getConfig().addDefault("config.kits.Premium.name", "Premium");
			this.getConfig().addDefault("config.kits.Premium.items", "potioneffect:JUMP:300#3");
			this.getConfig().addDefault("config.kits.Premium.lore", "Premium III");
			this.getConfig().addDefault("config.kits.Premium.requires_money", false);
			this.getConfig().addDefault("config.kits.Premium.requires_permission", false);
			this.getConfig().addDefault("config.kits.Premium.money_amount", 100);
			this.getConfig().addDefault("config.kits.Premium.permission_node", "QSG.Kits.Premium");

			this.getConfig().addDefault("config.kits.Pro.name", "pro");
			this.getConfig().addDefault("config.kits.Pro.items", "272*1;274*1;261:0#ARROW_INFINITE:1#KNOCKBACK:1*1;262:0*1");
			this.getConfig().addDefault("config.kits.Pro.lore", "The Pro class.");
			this.getConfig().addDefault("config.kits.Pro.requires_money", false);
			this.getConfig().addDefault("config.kits.Pro.requires_permission", false);
			this.getConfig().addDefault("config.kits.Pro.money_amount", 100);
			this.getConfig().addDefault("config.kits.Pro.enabled", true);
			this.getConfig().addDefault("config.kits.Pro.permission_node", "minigames.kits.pro");

			this.getConfig().options().copyDefaults(true);
			this.saveConfig();
		}
	}

}
