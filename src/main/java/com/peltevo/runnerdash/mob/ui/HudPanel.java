/*
 * A scene2d label that shows elapsed seconds with two decimals once counting has begun. Static
 * start, reset and setDuration calls drive it, while each act call advances the count.
 */
package com.peltevo.runnerdash.mob.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Timer shown beside the player on the HUD stage: reset on the ground, started in the air. It
 * counts seconds up to the duration last set. All state is static, so the newest panel is the one
 * that panel and timer point at.
 */
public final class HudPanel extends Label {

	public static HudPanel panel, timer;
	public static boolean running = false, stopped = false;

	private static boolean counting = false;
	private static float seconds = 0;
	private static int duration = 0;

	public HudPanel() {
		super("", new LabelStyle(new BitmapFont(), Color.WHITE));
		// Every new panel overwrites both static references, so older panels keep drawing but can
		// no longer be reached through them.
		panel = timer = this;
	}

	public static void start() {
		counting = true;
	}

	public static void reset() {
		counting = false;
		seconds = 0;
	}

	public static void setDuration(int limit) {
		duration = limit;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (counting) {
			// Clamped at the duration. If no duration was set it stays 0, the count never rises
			// and the label stays blank.
			seconds = Math.min(seconds + delta, duration);
		}
		// An empty text rather than "0.00" keeps the label blank while the count is zero, for
		// example right after reset.
		setText(seconds > 0 ? String.format("%.2f", seconds) : "");
	}
}
