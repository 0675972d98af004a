// Stand-in for the v1_8_R3 server's PacketPlayOutChat.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat {
	public final IChatBaseComponent component;
	public final byte type;

	public PacketPlayOutChat(IChatBaseComponent component, byte type) {
		this.component = component;
		this.type = type;
	}
}
