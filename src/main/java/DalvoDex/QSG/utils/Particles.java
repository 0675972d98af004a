package DalvoDex.QSG.utils;

import org.bukkit.Effect;
import org.bukkit.Location;

/**
 * Particles, played through the Spigot 1.8 particle effects.
 */
public enum Particles {
	LAVA(Effect.LAVA_POP), FIREWORKS_SPARK(Effect.FIREWORKS_SPARK);

	private final Effect effect;

	Particles(Effect effect) {
		this.effect = effect;
	}

	/**
	 * Plays amount particles around center, spread by the offsets, to the players within range.
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center,
			double range) {
		center.getWorld().spigot().playEffect(center, this.effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount,
				(int) range);
	}
}
