// Stand-in for the v1_8_R1 server's PlayerConnection.
package net.minecraft.server.v1_8_R1;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {
	public final List<PacketPlayOutChat> sent = new ArrayList<PacketPlayOutChat>();

	/**
	 * Only records the packet; nothing reaches a client.
	 */
	public void sendPacket(PacketPlayOutChat packet) {
		sent.add(packet);
	}
}
