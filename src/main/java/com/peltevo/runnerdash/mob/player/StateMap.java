package com.peltevo.runnerdash.mob.player;

/**
 * Maps animState - 1 to the switch case in Player.update(float). Unset entries stay 0 and select the
 * default idle branch.
 */
final class StateMap {
	static final int[] stateMap;
	
	static {
		AnimState.init();
		stateMap = new int[10];
		try {
			stateMap[7] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			stateMap[5] = 2;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			stateMap[6] = 3;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			stateMap[1] = 4;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			stateMap[0] = 5;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			stateMap[3] = 6;
		} catch (NoSuchFieldError ignored) {
		}
	}
}
