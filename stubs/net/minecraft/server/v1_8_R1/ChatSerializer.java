// Stand-in for the v1_8_R1 server's ChatSerializer.
package net.minecraft.server.v1_8_R1;

public class ChatSerializer {
	public static IChatBaseComponent a(String json) {
		return new IChatBaseComponent(net.minecraft.server.v1_8_R3.IChatBaseComponent.ChatSerializer.a(json).text);
	}
}
