/*
 * Gives special behaviour to named items and to player-thrown snowballs. Right-clicking with an
 * item whose display name contains "Lucky Sword", "Lucky Hoe" or "Lucky Stick" calls lightning or
 * launches mobs and wears the item down, a bow named "Lucky Bow" fires arrows that explode on
 * impact, and drinking a "Super Soup" grants short buffs. Two lists carry state between handlers:
 * arrows are added when shot and taken out when they hit, and mobs launched by useLuckyItem are
 * added when spawned and taken out in explodeOnDeath, where they explode. Max health is put back
 * to 20 on quit and on death, and bats are made immune to damage.
 */
package DalvoDex.QSG;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.Squid;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LuckyItemListener implements Listener {

	QSGPlugin plugin;

	public LuckyItemListener(QSGPlugin plugin) {
		this.plugin = plugin;
	}

	/**
	 * Arrows fired from a Lucky Bow that have not hit anything yet.
	 */
	private List<Projectile> luckyArrows = new ArrayList<Projectile>();

	private List<Player> player = new ArrayList<Player>();

	/**
	 * Mobs launched by the hoe and stick; only entities in this list explode when they die.
	 */
	private List<Entity> spawnedMobs = new ArrayList<Entity>();

	@EventHandler
	private void explodeOnDeath(EntityDeathEvent event) {
		// Removing the entry before the explosion keeps the list from holding dead entities; the
		// blast has power 2 at the spot where the mob died.
		if (this.spawnedMobs.contains(event.getEntity())) {
			Location loc = event.getEntity().getLocation();
			this.spawnedMobs.remove(event.getEntity());
			event.getEntity().getWorld().createExplosion(loc, 2);
			event.getEntity().remove();
		}
	}

	@EventHandler
	private void giveSoupEffects(PlayerItemConsumeEvent event) {
		Player p = event.getPlayer();
		ItemStack heldItem = p.getItemInHand();
		// The item in hand is checked, and items without a custom name are ignored.
		if (!heldItem.hasItemMeta() || !heldItem.getItemMeta().hasDisplayName()) {
			return;
		}
		String name = heldItem.getItemMeta().getDisplayName();
		if (!name.contains("Super Soup")) {
			return;
		}
		// The soup is swapped for an empty bowl by hand, and updateInventory pushes the change to
		// the client.
		p.setItemInHand(new ItemStack(Material.BOWL));
		p.updateInventory();

		Collection<PotionEffect> effects = new ArrayList<PotionEffect>();
		// Each effect lasts 160 ticks, which is eight seconds at the server's 20 ticks per second,
		// at amplifier 0, the lowest level.
		effects.add(new PotionEffect(PotionEffectType.ABSORPTION, 160, 0));
		effects.add(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 160, 0));
		effects.add(new PotionEffect(PotionEffectType.JUMP, 160, 0));
		effects.add(new PotionEffect(PotionEffectType.SPEED, 160, 0));
		p.addPotionEffects(effects);
	}

	@EventHandler
	public void PlayerOut(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		// Undoes any raised max health so it does not carry over after leaving.
		player.setMaxHealth(20);
	}

	@EventHandler
	public void PlayerDeath(PlayerDeathEvent event) {
		Player player = event.getEntity().getPlayer();
		player.setMaxHealth(20);
	}

	@EventHandler
	private void markLuckyArrow(EntityShootBowEvent event) {
		ItemStack heldItem = event.getBow();
		if (heldItem.hasItemMeta()) {
			ItemMeta meta = heldItem.getItemMeta();
			if (meta.hasDisplayName()) {
				String name = meta.getDisplayName();
				if (name != null) {
					if (name.contains("Lucky Bow")) {
						// Remembered so explodeOnHit can tell these arrows from normal ones. It takes
						// each one out when it hits.
						this.luckyArrows.add((Projectile) event.getProjectile());
					}
				}
			}
		}
	}

	@EventHandler
	private void explodeOnHit(ProjectileHitEvent event) {
		// remove returns true only if the projectile was listed, and it drops the entry in the
		// same step, so every listed arrow is forgotten on its first hit, whatever it hits.
		if ((this.luckyArrows.remove(event.getEntity()))
				&& ((event.getEntity() instanceof Arrow))) {
			Arrow arrow = (Arrow) event.getEntity();
			if ((arrow.getShooter() instanceof Player)) {
				arrow.getWorld().playEffect(arrow.getLocation(),
						Effect.MOBSPAWNER_FLAMES, 3);
				arrow.remove();
				// Power 3.0 is larger than the power-2 blast of a dying launched mob.
				event.getEntity().getWorld()
						.createExplosion(event.getEntity().getLocation(), 3.0F);
			}
		}
		// Any snowball thrown by a player explodes, whether or not a named item is involved.
		if ((event.getEntity() instanceof Snowball)) {
			Snowball snowb = (Snowball) event.getEntity();
			if ((snowb.getShooter() instanceof Player)) {
				snowb.getWorld().playEffect(snowb.getLocation(),
						Effect.MOBSPAWNER_FLAMES, 3);
				snowb.remove();
				// The blast power comes from the Snowball.Explosion.Float key read with getInt, so
				// any fraction in the value is dropped, and a missing key yields Bukkit's default
				// of 0.
				event.getEntity()
						.getWorld()
						.createExplosion(
								event.getEntity().getLocation(),
								this.plugin.getConfig().getInt(
										"Snowball.Explosion.Float"));
			}
		}
	}

	/**
	 * HIGHEST priority runs after lower-priority handlers, so this cancellation and zero damage
	 * override what they set.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onDamage(EntityDamageEvent event) {
		if (event.getEntityType() == EntityType.BAT) {
			event.setCancelled(true);
			event.setDamage(0);
		}
	}

	@EventHandler
	private void useLuckyItem(PlayerInteractEvent event) {
		try {
			Player p = event.getPlayer();
			// Matching on the action name accepts both RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK.
			if (!event.getAction().name().toLowerCase().contains("right")) {
				return;
			}
			// getTargetBlock with null treats only air as see-through and looks up to 10 blocks. b
			// is the neighbour on the clicked face and is where the sword's lightning strikes.
			Block targetBlock = p.getTargetBlock(null, 10);
			Block b = targetBlock.getRelative(event.getBlockFace());
			if (p.getItemInHand().getType() == Material.AIR) {
				return;
			}
			ItemStack heldItem = p.getItemInHand();

			if (heldItem.hasItemMeta()) {
				ItemMeta meta = heldItem.getItemMeta();
				if (meta.hasDisplayName()) {
					String name = meta.getDisplayName();
					if (name != null) {
						if (name.contains("Lucky Sword")) {
							event.setCancelled(true);
							// Durability counts wear upward. Each sword use adds 120, and once the
							// wear reaches the material's max the item is taken away. For a max of
							// 250, uses go 0 to 120, then 240, then 360, so the third use breaks
							// it.
							short durability = heldItem.getDurability();
							durability = (short) (durability + 120);
							heldItem.setDurability(durability);
							if (durability >= heldItem.getType()
									.getMaxDurability()) {
								p.setItemInHand(null);
								p.playSound(p.getLocation(), Sound.ITEM_BREAK,
										1.0F, 10.0F);
								p.updateInventory();
							}
							b.getWorld().strikeLightning(b.getLocation());
						}
						if (name.contains("Lucky Hoe")) {
							event.setCancelled(true);

							// The hoe looks twice as far as the first lookup, 20 blocks.
							targetBlock = p.getTargetBlock(null, 20);
							Squid s = targetBlock
									.getWorld().spawn(
											targetBlock.getLocation(),
											Squid.class);
							// A large fall distance makes each squid take heavy fall damage when
							// it lands. The velocities grow from 4 to 7 times the look direction,
							// so the four squids spread out along it.
							s.setFallDistance(19575.37F);
							s.setVelocity(p.getLocation().getDirection()
									.multiply(4));

							Squid s1 = targetBlock.getWorld().spawn(
									targetBlock.getLocation(), Squid.class);
							s1.setFallDistance(19573.37F);
							s1.setVelocity(p.getLocation().getDirection()
									.multiply(5));

							Squid s2 = targetBlock.getWorld().spawn(
									targetBlock.getLocation(), Squid.class);
							s2.setFallDistance(19530.37F);
							s2.setVelocity(p.getLocation().getDirection()
									.multiply(6));

							Squid s3 = targetBlock.getWorld().spawn(
									targetBlock.getLocation(), Squid.class);
							s3.setFallDistance(19510.37F);
							s3.setVelocity(p.getLocation().getDirection()
									.multiply(7));

							p.playSound(p.getEyeLocation(), Sound.LAVA_POP,
									1.0F, 1.5F);

							// Tracking the squids makes explodeOnDeath blow each one up when it
							// dies.
							this.spawnedMobs.add(s);
							this.spawnedMobs.add(s1);
							this.spawnedMobs.add(s2);
							this.spawnedMobs.add(s3);

							heldItem.setItemMeta(meta);
							short durability = heldItem.getDurability();
							durability = (short) (durability + 100);
							heldItem.setDurability(durability);
							if (durability >= heldItem.getType()
									.getMaxDurability()) {
								p.setItemInHand(null);
								p.playSound(p.getLocation(), Sound.ITEM_BREAK,
										1.0F, 1.0F);
								p.updateInventory();
							}
							// Returning here stops a name that also contains "Lucky Stick" from
							// firing the stick too.
							return;
						}
						if (name.contains("Lucky Stick")) {
							// Unlike the sword and hoe, the stick does not cancel the event, so
							// the normal right-click still happens.
							Sheep s = p.getWorld().spawn(
									p.getEyeLocation(), Sheep.class);
							s.setFallDistance(19570.37F);
							this.spawnedMobs.add(s);
							s.setVelocity(p.getLocation().getDirection()
									.multiply(4));
							p.playSound(p.getEyeLocation(), Sound.ZOMBIE_WOOD,
									1.0F, 1.5F);
							// A negative multiplier pushes the player backward, as recoil from the
							// throw.
							p.setVelocity(p.getLocation().getDirection()
									.multiply(-0.5D));

							heldItem.setItemMeta(meta);
							short durability = heldItem.getDurability();
							// Each stick use adds 25 wear, so the stick lasts nearly five times as
							// many uses as the sword with its 120.
							durability = (short) (durability + 25);
							heldItem.setDurability(durability);
							if (durability >= heldItem.getType()
									.getMaxDurability()) {
								p.setItemInHand(null);
								p.playSound(p.getLocation(), Sound.ITEM_BREAK,
										1.0F, 1.0F);
								p.updateInventory();
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			// A failure is printed and the rest of the handler is skipped.
			ex.printStackTrace();
		}
	}

}
