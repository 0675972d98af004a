// Stand-in for the InputStreamReader that CraftBukkit ships with jline.
package org.bukkit.craftbukkit.libs.jline.internal;

import java.io.InputStream;

public class InputStreamReader extends java.io.InputStreamReader {
	public InputStreamReader(InputStream in) {
		super(in);
	}
}
