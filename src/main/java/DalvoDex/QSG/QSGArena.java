/*
 * Runs one regeneration-type minigame arena. On start it saves the arena's blocks through
 * SmartReset, and a repeating task then records the blocks under each player's feet as changed. On
 * stop it cancels that task and, one second later, finishes the stop and loads the saved blocks
 * back. Players in a running game are tracked in the plugin's shared set, which started fills and
 * stop empties.
 */
package DalvoDex.QSG;

import com.comze_instancelabs.minigamesapi.Arena;
import com.comze_instancelabs.minigamesapi.ArenaType;
import com.comze_instancelabs.minigamesapi.MinigamesAPI;
import com.comze_instancelabs.minigamesapi.SmartReset;
import com.comze_instancelabs.minigamesapi.util.Validator;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitTask;

public class QSGArena extends Arena
{
	QSGPlugin plugin = null;
	BukkitTask timerTask;
	SmartReset smartReset = null;
	static QSGMessagesConfig messages;

	public QSGArena(QSGPlugin plugin, String arena)
	{
		super(plugin, arena, ArenaType.REGENERATION);
		this.plugin = plugin;

		this.smartReset = new SmartReset(this);
		// loseY is set on the plugin's single arena listener, so it applies to every arena of this
		// plugin, not just this one.
		MinigamesAPI.pinstances.get(plugin).getArenaListener().loseY = 15;
	}

	@Override
	public void start(boolean tp)
	{
		super.start(tp);

		final QSGArena arena = this;

		// Saving before play gives loadSmartBlocksFromFile in stop a snapshot to restore.
		this.smartReset.saveSmartBlocksToFile();

		// Twenty ticks, one second, after the start, each online player is healed and lifted one
		// block.
		Bukkit.getScheduler().runTaskLater(this.plugin, new Runnable()
		{
			public void run()
			{
				for (String playerName : arena.getAllPlayers())
				{
					if (Validator.isPlayerOnline(playerName))
					{
						Player p = Bukkit.getPlayer(playerName);
						p.setHealth(20);
						p.teleport(p.getLocation().add(0.0D, 1.0D, 0.0D));
					}
				}
			}
		}, 20L);
	}

	public void started()
	{
		final QSGArena arena = this;
		// Starts after 20 ticks and repeats every 3 ticks until stop cancels timerTask.
		this.timerTask = Bukkit.getScheduler().runTaskTimer(this.plugin, new Runnable()
		{
			public void run()
			{
				for (String playerName : arena.getAllPlayers())
				{
					Player p = Bukkit.getPlayer(playerName);
					if (p != null)
					{
						Location l = p.getLocation().add(0.0D, -1.0D, 0.0D);
						// Counts as 1 unless the player is falling faster than 0.2 blocks per
						// tick, so one more layer is recorded while the player stands or rises.
						int jumping = p.getVelocity().getY() > -0.2D ? 1 : 0;

						// Four points 0.3 blocks out on each diagonal cover the blocks that a
						// player's footprint can overlap.
						ArrayList<Location> locs = new ArrayList<Location>(Arrays.asList(l.clone().add(0.3D, 0.0D, -0.3D), l.clone().add(-0.3D, 0.0D, -0.3D), l.clone().add(0.3D, 0.0D, 0.3D), l.clone().add(-0.3D, 0.0D, 0.3D)));

						// Iterating a copy lets locs grow inside the loop without a
						// ConcurrentModificationException.
						ArrayList<Location> temp = new ArrayList<Location>(locs);
						// With block_lv_to_remove 3 and jumping 1, i runs from 1 to 3, so each
						// corner block and the three beneath it are recorded. If the sum is 1 or
						// less, nothing is recorded.
						for (int i = 1; i < QSGArena.this.plugin.block_lv_to_remove + jumping; i++)
						{
							for (Location base : temp)
							{
								Location n = base.clone().add(0.0D, -i, 0.0D);
								locs.add(n);

								arena.getSmartReset().addChanged(base.getBlock());
								arena.getSmartReset().addChanged(n.getBlock());
							}
						}
					}
				}
			}
		}
		, 20L, 3L);

		for (String playerName : arena.getAllPlayers()) {
			Player p = Bukkit.getPlayer(playerName);
			// Membership in set marks the player as in a running game; stop removes them.
			this.plugin.set.add(p);
			this.plugin.starttimer(p);
			p.getInventory().addItem(new ItemStack(Material.STONE_AXE));
			p.getInventory().addItem(new ItemStack(Material.STONE_PICKAXE));
			p.getInventory().addItem(new ItemStack(Material.TORCH, 8));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',  "&e&l                The Game Has Started.."));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f                   try to stay a live as possible"));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-"));
		}
	}

	@Override
	public void stop()
	{
		// A non-null timerTask means the game was running. This branch cancels the task and
		// schedules a second stop call, which finds timerTask null and takes the else branch.
		if (this.timerTask != null)
		{
			this.timerTask.cancel();
			this.timerTask = null;
			Arena arena = this;
			for (String playerName : arena.getAllPlayers())
			{
				Player p = Bukkit.getPlayer(playerName);
				if (this.plugin.set.contains(p))
					this.plugin.set.remove(p);
			}
			Bukkit.getScheduler().runTaskLater(this.plugin, new Runnable() {

				public void run() {
					// The delayed call is skipped if the plugin was disabled in the meantime.
					if(!plugin.isEnabled()) return;
					arena.stop();

					for (String playerName : arena.getAllPlayers())
					{
						Player p = Bukkit.getPlayer(playerName);
						p.setMaxHealth(20);
						p.setHealth(20);
						// The saved blocks are loaded once for each player in the loop.
						QSGArena.this.smartReset.loadSmartBlocksFromFile();
						if (QSGArena.this.plugin.set.contains(p))
							QSGArena.this.plugin.set.remove(p);
					}
				} }
			, 20L);
		} else
		{
			super.stop();
			Arena arena = this;
			// The arena's chest map entry goes whether or not a player is still in set.
			QSGPlugin.clearChest(arena.getName());

			for (String playerName : arena.getAllPlayers())
			{
				Player p = Bukkit.getPlayer(playerName);
				// The first phase has already taken its players out of set, so the reset in this
				// body runs only for players still listed.
				if (this.plugin.set.contains(p))
				{
					this.plugin.set.remove(p);

					p.setHealth(20);
					p.setMaxHealth(20);
					this.smartReset.loadSmartBlocksFromFile();
				}
			}
		}
	}
}
