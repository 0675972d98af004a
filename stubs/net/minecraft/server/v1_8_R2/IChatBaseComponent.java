// Stand-in for the v1_8_R2 server's IChatBaseComponent.
package net.minecraft.server.v1_8_R2;

public class IChatBaseComponent {
	public final String text;

	IChatBaseComponent(String text) {
		this.text = text;
	}

	public static class ChatSerializer {
		/**
		 * Parses through v1_8_R3's parser, which reads only plain text JSON.
		 */
		public static IChatBaseComponent a(String json) {
			return new IChatBaseComponent(net.minecraft.server.v1_8_R3.IChatBaseComponent.ChatSerializer.a(json).text);
		}
	}
}
