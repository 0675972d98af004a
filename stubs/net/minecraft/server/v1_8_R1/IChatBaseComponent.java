// Stand-in for the v1_8_R1 server's IChatBaseComponent.
package net.minecraft.server.v1_8_R1;

public class IChatBaseComponent {
	public final String text;

	IChatBaseComponent(String text) {
		this.text = text;
	}
}
