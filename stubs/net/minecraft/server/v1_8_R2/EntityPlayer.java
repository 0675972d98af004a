// Stand-in for the v1_8_R2 server's EntityPlayer.
package net.minecraft.server.v1_8_R2;

public class EntityPlayer {
	public final PlayerConnection playerConnection = new PlayerConnection();
}
