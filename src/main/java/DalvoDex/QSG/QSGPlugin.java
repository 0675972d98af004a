/*
 * Runs a chest-looting minigame on Bukkit through MinigamesAPI: onEnable registers the game, loads
 * valid arenas and parses the weighted chest-item tables from the chests config into the chests
 * map. During play, right-clicking a chest opens a generated 18-slot inventory from getChestItems
 * and removes the block. The event handlers block drops, block breaking and terrain damage from
 * player-named TNT for arena players, and they handle jump pads, deaths and fall damage. The
 * static map config stores numbered chest locations per name, and a repeating task per player
 * shows an mm:ss clock through the version-specific sendAC helpers.
 */
package DalvoDex.QSG;

import DalvoDex.QSG.utils.Particles;
import DalvoDex.QSG.versions.v1_8;
import DalvoDex.QSG.versions.v1_8_3;
import DalvoDex.QSG.versions.v1_8_6;

import com.comze_instancelabs.minigamesapi.Arena;
import com.comze_instancelabs.minigamesapi.ArenaSetup;
import com.comze_instancelabs.minigamesapi.ArenaState;
import com.comze_instancelabs.minigamesapi.MinigamesAPI;
import com.comze_instancelabs.minigamesapi.PluginInstance;
import com.comze_instancelabs.minigamesapi.commands.CommandHandler;
import com.comze_instancelabs.minigamesapi.config.ArenasConfig;
import com.comze_instancelabs.minigamesapi.config.DefaultConfig;
import com.comze_instancelabs.minigamesapi.config.StatsConfig;
import com.comze_instancelabs.minigamesapi.util.Util;
import com.comze_instancelabs.minigamesapi.util.Validator;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.libs.jline.internal.InputStreamReader;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * The event handlers read pluginInstance and chests, so they rely on onEnable having filled both;
 * the static instance and map fields are likewise set only in onEnable.
 */
public class QSGPlugin extends JavaPlugin implements Listener {

	MinigamesAPI api = null;
	PluginInstance pluginInstance = null;
	public static QSGPlugin instance = null;
	public static MapConfig map;
	public int timer = 1;
	public static QSGArenaConfig arenaconfig;
	CommandHandler commandHandler;
	boolean custom_chests = false;
	/**
	 * Holds the players whose elapsed-time display is active; starttimer skips players not in it,
	 * and NoDeath removes a dying player and resets their health.
	 */
	List<Player> set = new ArrayList<Player>();
	int block_lv_to_remove = 1;
	long ticks = 15;
	int chance;
	public static Random random;
	ChestsConfig chestsconfig;
	/**
	 * Maps each chest type name to its items and each item's percentage. Insertion order follows
	 * the config keys, which matters because getChestItems walks the types in this order when
	 * adding up the types' percentages.
	 */
	LinkedHashMap<String, HashMap<ItemStack, Integer>> chests = new LinkedHashMap<String, HashMap<ItemStack, Integer>>();

	/**
	 * Plugin has been enabled!
	 */
	@Override
	public void onEnable() {
		// Must be set before loadArenas, because initArena builds arenas from the static instance.
		instance = this;
		DefaultSettingsConfig.init(instance);
		api = MinigamesAPI.setupAPI(this, "QSG", QSGArena.class, new ArenasConfig(this),
				new QSGMessagesConfig(this), new KitsConfig(this),
				new StatsConfig(this, false),
				new DefaultConfig(this, false), false);
		PluginInstance pinstance = MinigamesAPI.pinstances.get(this);
		// Arenas that fail validation are left out of the loaded list (see loadArenas).
		pinstance.addLoadedArenas(loadArenas(this, pinstance.getArenasConfig()));
		for (Player p : Bukkit.getOnlinePlayers()) {
			p.setMaxHealth(20.0D);
			p.setFoodLevel(20);
		}
		this.chestsconfig = new ChestsConfig(this);
		map = new MapConfig(this);
		// Each chest type's ';'-separated item string is parsed once here; a chest type whose
		// string fails to parse still gets an entry, holding the fallback item from parseItems.
		if (this.chestsconfig.getConfig().isSet("config.chests.")) {
			for (String chestName : this.chestsconfig.getConfig()
					.getConfigurationSection("config.chests").getKeys(false)) {
				String rawitems = this.chestsconfig.getConfig().getString(
						"config.chests." + chestName + ".items");
				HashMap<ItemStack, Integer> items = parseItems(rawitems);
				this.chests.put(chestName, items);
			}
		}
		// check() can throw a RuntimeException, which leaves onEnable before the listeners and
		// command handler below are set up.
		check();
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.getPluginManager().registerEvents(new LuckyItemListener(this), this);
		this.pluginInstance = pinstance;
		this.commandHandler = new CommandHandler();
		if (getConfig().getBoolean("config.achievement_enabled")) {
			this.pluginInstance.setAchievementGuiEnabled(true);
		}
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		String bukkitVersion = Bukkit.getBukkitVersion();
		// Order matters: every 1.8.x version string also starts with "1.8", so the specific
		// prefixes must be tested before the generic one or the generic listener would be chosen
		// for all of them.
		if(bukkitVersion.startsWith("1.8.3")){
			Bukkit.getPluginManager().registerEvents(new v1_8_3(), this);
		} else if(bukkitVersion.startsWith("1.8.6") || bukkitVersion.startsWith("1.8.7") || bukkitVersion.startsWith("1.8.8")){
			Bukkit.getPluginManager().registerEvents(new v1_8_6(), this);
		} else if(bukkitVersion.startsWith("1.8") || bukkitVersion.startsWith("1.8.1")){
			Bukkit.getPluginManager().registerEvents(new v1_8(), this);
		}
		
	}
   
   ArrayList<Location> temp = new ArrayList<Location>();
   @EventHandler
   public void OnChestClick(PlayerInteractEvent event)
   {
 
       // Only right-clicks on a chest block count; for arena players the block is consumed
       // whatever the arena state, but the loot view opens only while the arena is INGAME.
       if ((event.hasBlock()) && (event.getClickedBlock().getType() == Material.CHEST) && (event.getAction() == Action.RIGHT_CLICK_BLOCK))
       {
          Player p = event.getPlayer();
           if (this.pluginInstance.global_players.containsKey(p.getName())) {
             Arena arena = this.pluginInstance.global_players.get(p.getName());
             if (arena.getArenaState() == ArenaState.INGAME) {
               // The view has 18 slots, so items beyond what fits are not added.
               Inventory inv = Bukkit.createInventory(null, 18, 
                 ChatColor.translateAlternateColorCodes('&', "&8QSG Chest"));
               inv.clear();
               ArrayList<ItemStack> items = getChestItems();
               if (items != null) {
                 for (ItemStack item : items) {
                   if (item != null) {
                     inv.addItem(item);
                   }
                 }
               }
             event.getPlayer().openInventory(inv);
             
             }
   		   event.getClickedBlock().setType(Material.AIR);
           Particles.LAVA.display(0, 0, 0, 0f, 3, event.getClickedBlock().getLocation().add(0.0D, 0.0D, 0.0D), 1000);
           // The block was set to AIR above, so the flag passed here compares AIR to CHEST and is
           // false.
           ChangedBlocks.addChanged(event.getClickedBlock(), event.getClickedBlock().getType().equals(Material.CHEST));
           }
       }
   } 
   /**
    * Picks a chest type by walking the types in order and adding up their configured percentages
    * until the total exceeds a roll in [0, 100). Example: types A=30 and B=50 with roll 45 give A:
    * 30, which is not above 45, then B: 80 > 45, so B is chosen. If the percentages sum below the
    * roll, no type is picked and the fallback below runs.
    */
   public ArrayList<ItemStack> getChestItems()
   {
     ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
     double roll = Math.random() * 100.0D;
     int all = 0;
   
     for (String key : this.chests.keySet()) {
       all += this.chestsconfig.getConfig().getInt("config.chests." + key + ".percentage");

       if (all > roll)
       {
         HashMap<ItemStack, Integer> temp = this.chests.get(key);
         for (ItemStack item : temp.keySet()) {
           // The index is an integer from 0 to 99, so an item with percentage 40 is added for
           // indexes 0 through 39, a 40 in 100 chance.
           int index = (int)(Math.random() * 100.0D);
           // An item is added when the roll is below its percentage, so 100 always adds it.
           if (index < temp.get(item)) ret.add(item);
         }
         break;
       }
     }
     if (ret.size() > 0) {
       return ret;
     }
     
     // Reached when no type was picked or no item of the picked type was added. The fallback then
     // draws any type with equal odds, ignoring the types' percentages.
     Random random = new Random();
     Object[] keys = this.chests.keySet().toArray();
     // With no chest types configured, the empty list is returned and the caller opens an empty
     // view.
     if (keys.length == 0) {
       return ret;
     }
     
     HashMap<ItemStack, Integer> randomContents = this.chests.get(keys[random.nextInt(keys.length)]);
     
     for (ItemStack item : randomContents.keySet()) {
       if ((int)(Math.random() * 100.0D) < randomContents.get(item)) ret.add(item);
     }
     return ret;
   }

	/**
	 * Parses ';'-separated entries of the form
	 * id[:data][#ENCH[:level]...][*amount[#text][%percent]][=name[:lore]] into items mapped to
	 * their chance. Example: "5:2#DAMAGE_ALL:2*3%40" yields id 5, data 2, one enchantment at level
	 * 2, amount 3 and percentage 40. Any exception stops the loop: entries already parsed stay in
	 * the map and a red rose with percentage 100 is added.
	 */
	public static HashMap<ItemStack, Integer> parseItems(String rawitems) {
		HashMap<ItemStack, Integer> ret = new HashMap<ItemStack, Integer>();
		try {
			for (String rawitem : rawitems.split(";")) {
				int nameindex = rawitem.indexOf("=");
				// The part before '*' carries id, data and enchantments; the part after carries
				// amount, optional '#' text and '%' percentage.
				String[] parts = rawitem.split("\\*");
				String itemamount = "";
				String itemid = "";
				String itemdata = "";
				int optional_armor_color_index = -1;
				int optional_qsg_percentage_index = -1;
				itemid = parts[0];
				itemdata = "0";
				String mod = "";
				String[] rawEnchantments = itemid.split("#");
				// Sized one less than the '#' pieces, so an entry without '#' gets an empty array
				// and no enchantments.
				String[] enchantments = new String[rawEnchantments.length - 1];
				if (rawEnchantments.length > 1) {
					for (int j = 1; j < rawEnchantments.length; j++) {
						enchantments[(j - 1)] = rawEnchantments[j];
					}
				}
				itemid = rawEnchantments[0];
				// Splitting at ':' happens after the '#' pieces were removed, so enchantment
				// levels such as "DAMAGE_ALL:2" are not mistaken for item data.
				String[] idParts = itemid.split(":");
				if (idParts.length > 1) {
					itemid = idParts[0];
					itemdata = idParts[1];
				}
				itemamount = "1";
				if (parts.length > 1) {
					mod = parts[1].split("=")[0];
					itemamount = mod;
					optional_armor_color_index = mod.indexOf("#");
					optional_qsg_percentage_index = mod.indexOf("%");
					// A '#' or '%' only trims the amount when it is not the first character, since
					// the tests require an index above 0.
					if (optional_armor_color_index > 0) {
						itemamount = mod.substring(0, optional_armor_color_index);
					} else if (optional_qsg_percentage_index > 0) {
						itemamount = mod.substring(0, optional_qsg_percentage_index);
					}
				}
				else {
					// Without a '*' part a percentage may follow the id directly, as in "5%40",
					// which yields id 5, amount 1 and 40.
					mod = itemid;
					optional_qsg_percentage_index = mod.indexOf("%");
					if (optional_qsg_percentage_index > 0) {
						itemid = mod.substring(0, optional_qsg_percentage_index);
					}
				}
				if (nameindex > -1) {
					// When a '=' name is present, the amount is re-read from the text after '*' up
					// to the first '=', '#' or '%'; an entry with '=' but no '*' throws here and
					// ends parsing through the catch.
					itemamount = parts[1].split("[=#%]")[0];
				}
				// Ids below 1 are logged and skipped without failing the rest.
				if (Integer.parseInt(itemid) < 1) {
					System.out.println("Invalid item id: " + itemid);
				} else {
					ItemStack nitem = new ItemStack(Integer.parseInt(itemid), Integer.parseInt(itemamount),
							(short) Integer.parseInt(itemdata));
					ItemMeta itemMeta = nitem.getItemMeta();

					// Enchanted books keep their enchantments as stored enchantments (handled
					// further down), while other items get them applied directly; unknown
					// enchantment names are ignored and the level defaults to 1.
					if (nitem.getType() != Material.ENCHANTED_BOOK) {
						for (String enchant : enchantments) {
							String[] enchantParts = enchant.split(":");
							String ench = enchantParts[0];
							String lv = "1";
							if (enchantParts.length > 1) {
								lv = enchantParts[1];
							}
							if (Enchantment.getByName(ench) != null) {
								itemMeta.addEnchant(Enchantment.getByName(ench), Integer.parseInt(lv), true);
							}
						}
					}
					String namelore;
					if (nameindex > -1) {
						// Text after the first '=' is split at its first ':' into display name and
						// a single lore line; the lore is set even when no ':' is present.
						namelore = rawitem.substring(nameindex + 1);
					
						String name = "";
						String lore = "";

						int colonIndex = namelore.indexOf(":");
						if (colonIndex > -1) {
							name = namelore.substring(0, colonIndex);
							lore = namelore.substring(colonIndex + 1);
						} else {
							name = namelore;
						}
						itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
						itemMeta.setLore(Arrays.asList(new String[] { lore }));
					}
					// Items without a '%' part default to 100, which getChestItems always adds
					// once their type is chosen.
					int optional_qsg_percentage = 100;
					if (optional_qsg_percentage_index > -1) {
						optional_qsg_percentage = Integer.parseInt(mod.substring(optional_qsg_percentage_index + 1));
					}
					if ((optional_armor_color_index > -1) && (optional_qsg_percentage_index > -1)) {
						// When both '#' and '%' appear after '*', this text, starting with the
						// '#', replaces any '=' name set above.
						itemMeta.setDisplayName(mod.substring(optional_armor_color_index, optional_qsg_percentage_index));
					}
					nitem.setItemMeta(itemMeta);
					if (nitem.getType() == Material.ENCHANTED_BOOK) {
						try {
							EnchantmentStorageMeta meta = (EnchantmentStorageMeta) nitem.getItemMeta();
							for (String enchant : enchantments) {
								String[] enchantParts = enchant.split(":");
								String ench = enchantParts[0];
								String lv = "1";
								if (enchantParts.length > 1) {
									lv = enchantParts[1];
								}
								if (Enchantment.getByName(ench) != null) {
									meta.addStoredEnchant(Enchantment.getByName(ench), Integer.parseInt(lv), true);
								}
							}
							nitem.setItemMeta(meta);
						} catch (Exception e) {
							System.out.println("Failed parsing enchanted book. " + e.getMessage());
						}
					}
					// ItemStack keys compare by type, amount and meta, so two identical entries
					// collapse into one and the later percentage wins.
					ret.put(nitem, optional_qsg_percentage);
				}
			}
			if ((ret == null) || (ret.size() < 1)) {
				MinigamesAPI.getAPI().getLogger().severe("Found invalid class in config!");
			}
		} catch (Exception e) {
			if (MinigamesAPI.debug) {
				e.printStackTrace();
			}
			// Reports the line numbers from the top two stack frames of the exception.
			System.out.println("Failed to load class items: " + e.getMessage() + " at [1] " + e.getStackTrace()[1].getLineNumber() + " [0] " + e.getStackTrace()[0].getLineNumber());
			ItemStack rose = new ItemStack(Material.RED_ROSE);
			ItemMeta roseMeta = rose.getItemMeta();
			roseMeta.setDisplayName(ChatColor.RED + "Sowwy, failed to load class.");
			rose.setItemMeta(roseMeta);
			ret.put(rose, 100);
		}
		return ret;
	}

	/**
	 * Builds an arena from its stored sign, spawns, the main lobby, the arena's own lobby, the two
	 * player counts and the VIP flag held by ArenaSetup.
	 */
	public static QSGArena initArena(String arena) {
		QSGArena a = new QSGArena(instance, arena);
		ArenaSetup s = MinigamesAPI.pinstances.get(instance).arenaSetup;
		a.init(Util.getSignLocationFromArena(instance, arena),
				Util.getAllSpawns(instance, arena),
				Util.getMainLobby(instance),
				Util.getComponentForArena(instance, arena, "lobby"),
				s.getPlayerCount(instance, arena, true),
				s.getPlayerCount(instance, arena, false),
				s.getArenaVIP(instance, arena));
		return a;
	}

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Non-player senders are rejected, so the branches below can cast to Player.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED
					+ "You have to be a player to execute that command.");
			return true;
		}
		Player p = (Player) sender;
		// Only a bare "stats" label with no arguments prints stats, read from the stats config
		// under the player's UUID; every other command goes to CommandHandler.
		if ((label.equalsIgnoreCase("stats")) && (args.length == 0)) {
			if (!this.pluginInstance.getStatsConfig().getConfig()
					.contains("players." + p.getUniqueId().toString())) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&cyou don't have a stats now"));
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&8&m                                   "));
				p.sendMessage(ChatColor.translateAlternateColorCodes(
						'&',
						"&e"
								+ this.pluginInstance
										.getStatsConfig()
										.getConfig()
										.getString(
												"players."
														+ p.getUniqueId()
																.toString()
														+ ".playername")
								+ "'s &6Stats:"));
				p.sendMessage(ChatColor.translateAlternateColorCodes(
						'&',
						"&eKills: &6"
								+ this.pluginInstance
										.getStatsConfig()
										.getConfig()
										.getInt(
												"players."
														+ p.getUniqueId()
																.toString()
														+ ".kills")));
				p.sendMessage(ChatColor.translateAlternateColorCodes(
						'&',
						"&eDeaths: &6"
								+ this.pluginInstance
										.getStatsConfig()
										.getConfig()
										.getInt(
												"players."
														+ p.getUniqueId()
																.toString()
														+ ".deaths")));
				p.sendMessage(ChatColor.translateAlternateColorCodes(
						'&',
						"&ePoints: &6"
								+ this.pluginInstance
										.getStatsConfig()
										.getConfig()
										.getInt(
												"players."
														+ p.getUniqueId()
																.toString()
														+ ".points")));
				p.sendMessage(ChatColor.translateAlternateColorCodes(
						'&',
						"&eWins: &6"
								+ this.pluginInstance
										.getStatsConfig()
										.getConfig()
										.getInt(
												"players."
														+ p.getUniqueId()
																.toString()
														+ ".wins")));
				p.sendMessage(ChatColor.translateAlternateColorCodes(
						'&',
						"&eLoses: &6"
								+ this.pluginInstance
										.getStatsConfig()
										.getConfig()
										.getInt(
												"players."
														+ p.getUniqueId()
																.toString()
														+ ".loses")));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&8&m                                   "));
			}
			return true;
		}
		this.commandHandler.handleArgs(this, "§eQSG", "/" + ChatColor.YELLOW
				+ cmd.getName(), sender, args);
		// Always returning true means Bukkit never prints the command's usage text.
		return true;
	}

	@EventHandler
	public void onPlayerDrop(PlayerDropItemEvent event) {
		// Drops are cancelled for every player registered in any arena, whatever the arena state.
		if (this.pluginInstance.global_players.containsKey(event.getPlayer()
				.getName())) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent event) {
		if (this.pluginInstance.global_players.containsKey(event.getPlayer()
				.getName())) {
			// A placed TNT block is replaced by primed TNT at the same spot, named after the player
			// so onExplosion keeps its blocks.
			if (event.getBlock().getType() == Material.TNT) {
				event.getBlock().setType(Material.AIR);
				event.getBlock()
						.getWorld()
						.spawnEntity(event.getBlock().getLocation(),
								EntityType.PRIMED_TNT).setCustomName(event.getPlayer().getName());
				return;
			}
			// A placed workbench is not kept. A crafting view opens at the player instead.
			if (event.getBlock().getType() == Material.WORKBENCH) {
				event.getBlock().setType(Material.AIR);
				event.getPlayer().openWorkbench(event.getPlayer().getLocation(),
						true);
				return;
			}
		}
	}

	@EventHandler
	public void onExplosion(EntityExplodeEvent event) {
		// Matches when the exploding entity's name is a registered player name, as with the TNT
		// named in onPlace; the explosion then destroys no blocks.
		if (this.pluginInstance.global_players.containsKey(event.getEntity()
				.getName())) {
			event.blockList().clear();
		}
	}

	@EventHandler
	public void NoDeath(PlayerDeathEvent e) {
		// Arena players and timer players are both restored to 20 max health and 20 health as they
		// die.
		if (this.pluginInstance.global_players.containsKey(e.getEntity()
				.getPlayer().getName())) {
			this.pluginInstance.global_players.remove(e.getEntity().getPlayer());
			e.getEntity().getPlayer().setMaxHealth(20.0D);
			e.getEntity().getPlayer().setHealth(20.0D);
		}
		if (this.set.contains(e.getEntity().getPlayer())) {
			this.set.remove(e.getEntity().getPlayer());
			e.getEntity().getPlayer().setMaxHealth(20.0D);
			e.getEntity().getPlayer().setHealth(20.0D);
		}
		// Only kills by a player give effects: lava particles at the victim's spot and at 3.5 and
		// 4.5 blocks above, plus Regeneration IV for 120 ticks (6 seconds) and a sound for the
		// killer.
		if ((e.getEntity().getKiller() instanceof Player)
				&& (e.getEntity().getPlayer() instanceof Player)) {
			if (this.pluginInstance.global_players.containsKey(e.getEntity()
					.getPlayer().getName())) {
				Particles.LAVA.display(0, 0, 0, 0f, 3, e.getEntity().getPlayer().getLocation(), 1000);
				Particles.LAVA.display(0, 0, 0, 0f, 3, e.getEntity().getPlayer().getLocation().add(0D, 3.5D, 0D), 1000);
				Particles.LAVA.display(0, 0, 0, 0f, 3, e.getEntity().getPlayer().getLocation().add(0D, 4.5D, 0D), 1000);
				e.getEntity()
						.getKiller()
						.addPotionEffect(
								new PotionEffect(PotionEffectType.REGENERATION,
										120, 3));
				e.getEntity()
						.getKiller()
						.playSound(
								e.getEntity().getKiller().getLocation(),
								Sound.ORB_PICKUP, 10.0F, 5.0F);
			}
			return;
		}
	}

	/**
	 * Returns an empty list when the arenas section is missing; arenas that Validator rejects are
	 * skipped, so only valid ones are built through initArena.
	 */
	public static ArrayList<Arena> loadArenas(JavaPlugin plugin,
			ArenasConfig cf) {
		ArrayList<Arena> ret = new ArrayList<Arena>();
		FileConfiguration config = cf.getConfig();
		if (!config.isSet("arenas")) {
			return ret;
		}
		for (String arena : config.getConfigurationSection("arenas.").getKeys(
				false)) {
			if (Validator.isArenaValid(plugin, arena, cf.getConfig())) {
				ret.add(initArena(arena));
			}
		}
		return ret;
	}

	public void stoptimer(Player p) {
		// Cancels whatever task id was stored last; p is not used.
		Bukkit.getServer().getScheduler().cancelTask(this.timer);
	}

	public void starttimer(final Player p) {
		// Each task counts its own seconds from 1, so every player's clock moves once a second. The
		// stored task id is replaced, and stoptimer cancels only the latest task and ignores its
		// argument.
		// Runs once per second (20 ticks) from the first tick. The task stays scheduled while p is
		// absent from set; it just skips those runs.
		this.timer = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
							int timerint = 1;

							public void run() {
								if (!QSGPlugin.this.set.contains(p)) {
									return;
								}
								// Example: timerint 75 gives minu 1 and sec 15, shown as "01:15";
								// minutes are not capped at 60.
								int minu = this.timerint / 60;
								int sec = this.timerint % 60;
								String disMinu = (minu < 10 ? "0" : "") + minu;
								String disSec = (sec < 10 ? "0" : "") + sec;
								String time = disMinu + ":" + disSec;
								
								String bukkitVersion = Bukkit.getBukkitVersion();
								// Uses the same prefix order as onEnable, so the most specific
								// 1.8.x match wins; on other versions nothing is sent but the
								// counter still advances.
								if(bukkitVersion.startsWith("1.8.3")){
									v1_8_3.sendAC(p, "&a&l" + time);
								} else if (bukkitVersion.startsWith("1.8.7") || bukkitVersion.startsWith("1.8.6") || bukkitVersion.startsWith("1.8.8")) {
									v1_8_6.sendAC(p, "&a&l" + time);
								} else if (bukkitVersion.startsWith("1.8.1") || bukkitVersion.startsWith("1.8")) {
									v1_8.sendAC(p, "&a&l" + time);
								}
								
								this.timerint += 1;
							}
						}, 0L, 20L);
	}

	@EventHandler
	public void onBreak(BlockBreakEvent event) {
		// Breaking blocks is cancelled for every arena player in any state.
		if (this.pluginInstance.global_players.containsKey(event
				.getPlayer().getName())) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void Fall(EntityDamageEvent e) {
		if (!(e.getEntity() instanceof Player)) {
			return;
		}
		// Only the first fall damage after a jump pad launch is cancelled, because the player is
		// removed from fall when it is.
		if ((e.getCause().equals(EntityDamageEvent.DamageCause.FALL))
				&& (fall.contains(e.getEntity()))) {
			fall.remove(e.getEntity());
			e.setCancelled(true);
		}
	}

	/**
	 * Shared by all instances; Carpet adds a player one second after a launch and Fall removes
	 * them on their next fall damage.
	 */
	static ArrayList<Player> fall = new ArrayList<Player>();

	@EventHandler
	public void Carpet(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		// Fires on every move event while an arena player stands in a block of the material named
		// by config.JumpPad.Type, so a player can be launched again on each move while on the pad.
		if (this.pluginInstance.global_players.containsKey(e.getPlayer()
				.getName())
				&& (player.getLocation().getBlock().getType() == Material
						.getMaterial(getConfig().getString(
								"config.JumpPad.Type")))) {
			// Example: a player looking straight east has direction (1, 0, 0), which becomes
			// velocity (2, 1.2, 0); the delayed push a second later uses the direction unscaled
			// with Y 1.2 again.
			Vector vector = player.getLocation().getDirection().multiply(2.0D)
					.setY(1.2D);
			player.setVelocity(vector);
			Bukkit.getServer()
					.getScheduler()
					.scheduleSyncDelayedTask(this,
							new Runnable() {
								@Override
								public void run() {
									Vector vector = player.getLocation()
											.getDirection().setY(1.2D);
									player.setVelocity(vector);
									QSGPlugin.fall.add(e.getPlayer());
								}
							}, 20L);
			Bukkit.getServer().getScheduler()
					.scheduleSyncDelayedTask(this, new Runnable() {
						public void run() {
						}
					}, 40L);
			// The pitch is random between 0.9 and 3.9.
			player.playSound(player.getLocation(), Sound.NOTE_PLING, 0.8F,
					(float) Math.random() * 3.0F + 0.9F);
			Particles.FIREWORKS_SPARK.display(0, 0, 0, 0f, 3, e.getPlayer().getLocation().add(0D, 3.5D, 0D), 1000);
			Particles.FIREWORKS_SPARK.display(0, 0, 0, 0f, 3, e.getPlayer().getLocation().add(0D, 4.5D, 0D), 1000);
		}
	}

	// Asks SpigotMC whether this resource may still run; an answer of "false" stops the plugin.
	@SuppressWarnings("deprecation")
	private static void check() {
		try {
			URL url = new URL(
					"http://www.spigotmc.org/api/resource.php?user_id=USER_ID&resource_id=RESOURCE_ID");
			URLConnection con = url.openConnection();
			con.setConnectTimeout(1000);
			con.setReadTimeout(1000);
			BufferedReader stringreader = new BufferedReader(
					new InputStreamReader(con.getInputStream()));
			String line = stringreader.readLine();
			// Only an exact "false" first line stops loading; timeouts after 1000 ms or other IO
			// errors are swallowed and loading continues.
			if ("false".equals(line)) {
				throw new RuntimeException(
						"Access to this plugin has been disabled due to piracy! Please contact SpigotMC!");
			}
		} catch (IOException localIOException) {
		}
	}

	public static void addChest(Block block, String chestName) {
		// The index counts the entries under chestName. With 2 entries the new one is stored under
		// index 3.
		int i = map.getConfig().isSet(chestName) ? map.getConfig()
				.getConfigurationSection(chestName).getKeys(false).size() + 1 : 1;
		map.getConfig().set(
				chestName + "." + i + ".location.world",
				block.getLocation().getWorld().getName());
		map.getConfig().set(
				chestName + "." + i + ".location.x",
				block.getLocation().getBlockX());
		map.getConfig().set(
				chestName + "." + i + ".location.y",
				block.getLocation().getBlockY());
		map.getConfig().set(
				chestName + "." + i + ".location.z",
				block.getLocation().getBlockZ());
		map.save();
	}

	public static Location ContainsChest(String chestName) {
		// Reads the entry at the count of entries under chestName, the index the last addChest for
		// chestName wrote.
		int i = map.getConfig().isSet(chestName) ? map.getConfig()
				.getConfigurationSection(chestName).getKeys(false).size() : 0;
		Location location = new Location(Bukkit.getWorld(map
				.getConfig()
				.getString(
						chestName + "." + i + ".location.world", "")),
				map.getConfig().getDouble(
						chestName + "." + i + ".location.x"),
				map.getConfig().getDouble(
						chestName + "." + i + ".location.y"),
				map.getConfig().getDouble(
						chestName + "." + i + ".location.z"));
		map.save();
		return location;
	}

	/**
	 * Removing the whole section resets the entry count, so the next addChest for chestName writes
	 * index 1 again.
	 */
	public static void clearChest(String chestName) {
		map.getConfig().set(chestName, null);
		map.save();
	}

}
