// Stand-in for the v1_8_R2 server's PacketPlayOutChat.
package net.minecraft.server.v1_8_R2;

public class PacketPlayOutChat {
	public final IChatBaseComponent component;
	public final byte type;

	public PacketPlayOutChat(IChatBaseComponent component, byte type) {
		this.component = component;
		this.type = type;
	}
}
