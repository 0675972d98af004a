// The console, a stand-in for the server's: loads the plug-in on the stand-in server and plays each typed line as one action.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Main {
	public final Server server;
	public final World world;
	private final CommandSender console;

	public Main(File root, PrintStream out) throws Exception {
		server = new Server(root);
		server.out = out;
		world = server.getWorld("world");
		console = message -> server.print("console < " + message);
		server.loadPlugin();
	}

	public static void main(String[] args) throws Exception {
		Main main = new Main(new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			main.run(line);
		}
	}

	public void run(String line) {
		String[] w = line.trim().split(" +");
		try {
			if (w[0].isEmpty()) {
				return;
			} else if (w[0].equals("tick")) {
				server.getScheduler().tick(Integer.parseInt(w[1]));
			} else if (w[0].equals("setblock")) {
				block(w, 1).setType(Material.valueOf(w[4]));
			} else if (w[1].startsWith("/")) {
				server.dispatchCommand(w[0].equals("console") ? console : server.join(w[0]), line.substring(line.indexOf('/') + 1));
			} else {
				act(server.join(w[0]), w);
			}
		} catch (RuntimeException e) {
			server.print("? " + line + " (" + e + ")");
		}
	}

	private void act(Player p, String[] w) {
		ItemStack hand = p.getItemInHand();
		switch (w[1]) {
		case "tp":
			Location to = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
			String from = p.getLocation().toString();
			// A handler that moved the player wins over the move.
			if (!call(new PlayerMoveEvent(p, to)) && p.getLocation().toString().equals(from)) {
				p.teleport(to);
			}
			break;
		case "click":
			call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block(w, 2), BlockFace.UP));
			break;
		case "use":
			call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, null, BlockFace.SELF));
			break;
		case "hold":
			ItemStack item = new ItemStack(Integer.parseInt(w[2]), 1, (short) 0);
			if (w.length > 3) {
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName(String.join(" ", Arrays.copyOfRange(w, 3, w.length)));
				item.setItemMeta(meta);
			}
			p.setItemInHand(item);
			p.updateInventory();
			break;
		case "place":
			Block placed = block(w, 3);
			Material was = placed.getType();
			placed.setType(Material.valueOf(w[2]));
			if (call(new BlockPlaceEvent(placed, p))) {
				placed.setType(was);
			}
			break;
		case "break":
			Block broken = block(w, 2);
			if (!call(new BlockBreakEvent(broken, p))) {
				broken.setType(Material.AIR);
			}
			break;
		case "drop":
			if (!call(new PlayerDropItemEvent(p))) {
				server.print(p.getName() + " drops " + hand);
				p.setItemInHand(null);
			}
			break;
		case "eat":
			// Eaten as usual: the stack in hand is used up, unless a handler put another there.
			if (!call(new PlayerItemConsumeEvent(p)) && p.getItemInHand() == hand) {
				server.print(p.getName() + " eats " + hand);
				p.setItemInHand(null);
			}
			break;
		case "shoot":
			Arrow arrow = world.spawn(p.getEyeLocation(), Arrow.class);
			arrow.setShooter(p);
			if (!call(new EntityShootBowEvent(p, hand, arrow))) {
				hit(arrow, p);
			}
			break;
		case "throw":
			Snowball snowball = world.spawn(p.getEyeLocation(), Snowball.class);
			snowball.setShooter(p);
			hit(snowball, p);
			break;
		case "kill":
			Player victim = server.join(w[2]);
			victim.killer = p;
			victim.setHealth(0);
			server.print(victim.getName() + " was killed by " + p.getName());
			call(new PlayerDeathEvent(victim));
			break;
		case "fall":
			EntityDamageEvent fall = new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FALL, 4);
			if (!call(fall)) {
				p.setHealth(p.health - fall.getDamage());
				server.print(p.getName() + " takes " + fall.getDamage() + " fall damage, health " + p.health);
			}
			break;
		case "quit":
			call(new PlayerQuitEvent(p));
			server.quit(p);
			break;
		default:
			server.print("? unknown action " + w[1]);
		}
	}

	// The projectile lands on the block the player looks at.
	private void hit(Projectile projectile, Player p) {
		projectile.teleport(p.getTargetBlock(null, 50).getLocation());
		call(new ProjectileHitEvent(projectile));
	}

	private Block block(String[] w, int from) {
		return world.getBlockAt(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}

	/**
	 * Every event here carries a cancelled flag, so this check works for any event, whereas in
	 * Bukkit only cancellable events have one.
	 */
	private boolean call(Event event) {
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			server.print(event.getClass().getSimpleName() + " cancelled");
		}
		return event.isCancelled();
	}
}
