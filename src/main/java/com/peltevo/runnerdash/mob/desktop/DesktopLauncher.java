/*
 * Builds the desktop window configuration and hands a new AssetRegistry to the LWJGL3 backend,
 * which then drives it as the game's application listener.
 */
package com.peltevo.runnerdash.mob.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.peltevo.runnerdash.mob.AssetRegistry;

/**
 * Desktop start: a window twice the game's 364x208 view, at 60 frames a second.
 */
public final class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("RunnerDash");
		// 728x416 is 364x208 doubled, and it matches the size the headless tests report through
		// Gdx.graphics.
		config.setWindowedMode(728, 416);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new AssetRegistry(), config);
	}
}
