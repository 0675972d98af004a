package DalvoDex.QSG;

import java.util.LinkedHashMap;

import org.bukkit.block.Block;

/**
 * Blocks changed by the plugin, each with the flag it was recorded with.
 */
public class ChangedBlocks {

	static LinkedHashMap<Block, Boolean> changed = new LinkedHashMap<Block, Boolean>();

	public static void addChanged(Block block, boolean flag) {
		changed.put(block, flag);
	}
}
