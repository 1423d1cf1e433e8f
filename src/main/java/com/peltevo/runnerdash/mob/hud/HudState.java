/*
 * Holds game-wide counters and flags as static fields with no instance; scoreText is formatted
 * once, when the class first loads, so it shows HudOverlay.score only from that moment.
 */
package com.peltevo.runnerdash.mob.hud;

public final class HudState {
	
	public static int section = 0, attempts = 0, deaths = 0;
	public static float gravityScale = 0;
	public static boolean newBestScore = false, lifeGained = false, lifeLost = false;
	
	public static int respawnSecondsLeft = 0;
	public static int livesLeft = 0;
	public static int frameCount = 0;
	
	public static short comboCount = 0;
	
	public static String scoreText;
	
	static {
		// Pads to six digits, for example score 42 gives "000042".
		scoreText = String.format("%06d", HudOverlay.score);
	}

}
