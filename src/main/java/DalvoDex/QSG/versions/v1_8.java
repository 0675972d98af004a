/*
 * Shows a message on the action bar of a player on a v1_8_R1 server by building a JSON chat
 * component from the colour-translated text and sending it straight to the player's connection as
 * a chat packet.
 */
package DalvoDex.QSG.versions;

import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.IChatBaseComponent;
import net.minecraft.server.v1_8_R1.PacketPlayOutChat;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Servers on 1.8 to 1.8.1 (v1_8_R1).
 */
public class v1_8 implements Listener {

	/**
	 * Puts the text, & colours translated, on the player's action bar.
	 */
	public static void sendAC(Player p, String msg) {
		// msg must hold no double quote or backslash, since it goes into the JSON string as it is;
		// position byte 2 puts the packet on the action bar.
		IChatBaseComponent text = ChatSerializer.a("{\"text\": \"" + ChatColor.translateAlternateColorCodes('&', msg) + "\"}");
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(text, (byte) 2));
	}
}
