// Stand-in for the v1_8_R3 server's PlayerConnection.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

public class PlayerConnection {
	private final String name;
	public final List<PacketPlayOutChat> sent = new ArrayList<PacketPlayOutChat>();

	public PlayerConnection(String name) {
		this.name = name;
	}

	public void sendPacket(PacketPlayOutChat packet) {
		// Records and prints the packet; nothing reaches a client.
		sent.add(packet);
		Bukkit.getServer().print(name + (packet.type == 2 ? " action bar: " : " < ") + packet.component.text);
	}
}
