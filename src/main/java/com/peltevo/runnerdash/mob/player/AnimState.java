/*
 * Holds no state. Calling init only forces this class to load before StateMap is filled.
 */
package com.peltevo.runnerdash.mob.player;

/**
 * The animation states that StateMap indexes by animState - 1. The states are plain ints, so there
 * is nothing to prepare and init only makes sure this class is loaded before the map is filled.
 */
final class AnimState {
	static void init() {
	}
}
