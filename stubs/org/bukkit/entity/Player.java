// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final Inventory inventory = new Inventory(36, "container.inventory");
	public double health = 20, maxHealth = 20;
	public int foodLevel = 20;
	public Player killer;
	public Inventory opened;
	public final List<PotionEffect> effects = new ArrayList<PotionEffect>();
	public final List<String> messages = new ArrayList<String>();
	public final List<Sound> sounds = new ArrayList<Sound>();

	public Player(String name, Location location) {
		super(EntityType.PLAYER);
		this.name = name;
		teleport(location);
	}

	@Override
	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		// The offline-mode id from the name; Bukkit gives the account id, which matches this only
		// on offline servers.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Player getPlayer() {
		return this;
	}

	public Player getKiller() {
		return killer;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		Bukkit.getServer().print(name + " < " + message);
	}

	@Override
	public boolean teleport(Location location) {
		Bukkit.getServer().print(name + " is at " + location);
		return super.teleport(location);
	}

	public void setHealth(double health) {
		// No range check here; Bukkit throws for health below zero or above the maximum.
		this.health = health;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		// The hand is always slot 0, where Bukkit follows the selected hotbar slot.
		ItemStack item = inventory.getItem(0);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(0, item);
	}

	public void updateInventory() {
		Bukkit.getServer().print(name + " holds " + getItemInHand());
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.add(effect);
		Bukkit.getServer().print(name + " gets " + effect);
		return true;
	}

	public boolean addPotionEffects(Collection<PotionEffect> effects) {
		for (PotionEffect effect : effects) {
			addPotionEffect(effect);
		}
		return true;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Ignores place, volume and pitch and sends nothing to a client; it only records and
		// prints the sound.
		sounds.add(sound);
		Bukkit.getServer().print(name + " hears " + sound);
	}

	public void openInventory(Inventory inventory) {
		opened = inventory;
		Bukkit.getServer().print(name + " opens " + inventory);
	}

	public void openWorkbench(Location location, boolean force) {
		openInventory(new Inventory(10, "Crafting"));
	}

	public Location getEyeLocation() {
		return getLocation().add(0, 1.62, 0);
	}

	// The first block that is neither air nor transparent along the look, or the block at the distance.
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		Location at = getEyeLocation();
		Vector step = at.getDirection().multiply(0.1);
		for (int i = 0; i < maxDistance * 10; i++) {
			Block block = at.add(step.getX(), step.getY(), step.getZ()).getBlock();
			if (block.getType() != Material.AIR && (transparent == null || !transparent.contains(block.getType()))) {
				return block;
			}
		}
		return at.getBlock();
	}
}
