package DalvoDex.QSG.versions;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Servers on 1.8.6 to 1.8.8 (v1_8_R3).
 */
public class v1_8_6 implements Listener {

	/**
	 * Puts the text, & colours translated, on the player's action bar.
	 */
	public static void sendAC(Player p, String msg) {
		IChatBaseComponent text = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + ChatColor.translateAlternateColorCodes('&', msg) + "\"}");
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(text, (byte) 2));
	}
}
