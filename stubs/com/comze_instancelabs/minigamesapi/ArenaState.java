// Stand-in for MinigamesAPI's ArenaState.
package com.comze_instancelabs.minigamesapi;

public enum ArenaState {
	JOIN, STARTING, INGAME
}
