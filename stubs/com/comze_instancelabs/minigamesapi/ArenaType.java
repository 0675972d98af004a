// Stand-in for MinigamesAPI's ArenaType.
package com.comze_instancelabs.minigamesapi;

public enum ArenaType {
	REGENERATION
}
