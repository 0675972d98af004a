/*
 * Sends the same action-bar message as the v1_8_R1 class, but through the v1_8_R2 server classes,
 * where ChatSerializer is a nested class of IChatBaseComponent.
 */
package DalvoDex.QSG.versions;

import net.minecraft.server.v1_8_R2.IChatBaseComponent;
import net.minecraft.server.v1_8_R2.PacketPlayOutChat;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Servers on 1.8.3 (v1_8_R2).
 */
public class v1_8_3 implements Listener {

	/**
	 * Puts the text, & colours translated, on the player's action bar.
	 */
	public static void sendAC(Player p, String msg) {
		// msg goes into the JSON string as it is, so it must hold no double quote; byte 2 selects
		// the action bar.
		IChatBaseComponent text = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + ChatColor.translateAlternateColorCodes('&', msg) + "\"}");
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(text, (byte) 2));
	}
}
