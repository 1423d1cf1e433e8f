/*
 * Draws a four-label heads-up display on its own fixed-size stage and keeps a static one-second
 * countdown that other code reads and resets through public static fields. The constructor builds
 * the stage, labels and tables, and must run before update, because update may recolour
 * scoreLabel, which stays null until then. update is driven by frame time: it moves the countdown
 * one second at a time, sets timeUp and clears the player's death flags once per tick. dispose
 * releases the label fonts and then the stage.
 */
package com.peltevo.runnerdash.mob.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.peltevo.runnerdash.mob.player.Player;

public final class HudOverlay implements Disposable {
	
	private static Color transColor = new Color(0.000f, 0.000f, 0.000f, 0.000f);
	
	public static Color redColor = new Color(0.996f, 0.011f, 0.011f, 1.000f);
	private static Color whiteColor = new Color(0.996f, 0.996f, 0.996f, 1.000f);
	
	@SuppressWarnings("unused")
	private static Color yellowColor = new Color(0.996f, 0.799f, 0.011f, 1.000f);
	
	@SuppressWarnings("unused")
	private static Color magentaColor = new Color(0.996f, 0.011f, 0.996f, 1.000f);
	
	private static Color cyanColor = new Color(0.011f, 0.835f, 0.960f, 1.000f);
	
	public static Integer startingSecondsLeft = 357;
	public static Integer secondsLeft = 555;
	public static Integer score = 0;
	public static Integer bestScore = 32;
	public static Integer chapter = 0;
	
	private Viewport viewport;
	public Stage stage;
	
	//timer
	private static float elapsed;
	
	/**
	 * Margins are in the 364 by 208 viewport units; for example, the left table lands at x 53, y
	 * 197.
	 */
	private static int marginX = 52, marginY = 11;
	
	public static Label livesLabel;
	public static Label stageLabel;
	public static Label bestScoreLabel;
	public static Label scoreLabel;
	
	public static boolean timeUp = false;
	
	public HudOverlay(SpriteBatch batch) {
		elapsed = 0;
		
		// All table positions below are in this 364 by 208 world, which FitViewport scales to the
		// screen while keeping its aspect ratio.
		viewport = new FitViewport(364f, 208f, new OrthographicCamera());
		stage = new Stage(viewport, batch);
		
		Table ltable = new Table();
		Table ttable = new Table();
		Table mtable = new Table();
		Table rtable = new Table();
		ltable.top();
		ttable.top();
		mtable.top();
		rtable.top();
		
		ltable.setPosition(marginX + 1, 208 - marginY);
		// 182 is half of 364, so this table is centred horizontally.
		ttable.setPosition(182f, 208 - marginY);
		// This resolves to (312, 213), the same x as mtable but 16 units higher.
		rtable.setPosition(364 - marginX, marginY - 6 + 208);
		mtable.setPosition(364 - marginX, 208 - marginY);
		
		// Each label gets its own new BitmapFont, which is why dispose frees four fonts one by
		// one; the starting texts are zero-padded as "0", "000", "00000" and "00000".
		livesLabel = new Label(String.format("%01d", 0), new LabelStyle(new BitmapFont(), whiteColor));
		stageLabel = new Label(String.format("%03d", 0), new LabelStyle(new BitmapFont(), whiteColor));
		bestScoreLabel = new Label(String.format("%05d", 0), new LabelStyle(new BitmapFont(), cyanColor));
		scoreLabel = new Label(String.format("%05d", 0), new LabelStyle(new BitmapFont(), whiteColor));
		
		// Transform must be on for setScale to affect how a table draws its children; each table
		// is stretched 1.195 times horizontally while its height is unchanged.
		ltable.setTransform(true);
		mtable.setTransform(true);
		rtable.setTransform(true);
		ttable.setTransform(true);
		ltable.setScale(1.195f, 1f);
		mtable.setScale(1.195f, 1f);
		rtable.setScale(1.195f, 1f);
		ttable.setScale(1.195f, 1f);
		
		ltable.add(livesLabel).expandX().padTop(3f);
		mtable.add(scoreLabel).expandX().padTop(3f);
		rtable.add(bestScoreLabel).expandX().padTop(3f);
		ttable.add(stageLabel).expandX().padTop(3f);
		
		stage.addActor(ltable);
		stage.addActor(ttable);
		stage.addActor(rtable);
		stage.addActor(mtable);
		
	}
	
	public static void update(float dt) {
		// Frame times accumulate until a whole second has passed, so the countdown does not depend
		// on frame rate; at a steady dt of 1/60, one tick happens about every sixty frames.
		elapsed += dt;

		if(elapsed >= 1) {
						
			// Once secondsLeft reaches 0 it stays there, and timeUp is set to true on every later
			// tick.
			if(secondsLeft > 0) {
				secondsLeft--;
				timeUp = false;
			}
			else {
				timeUp = true;
			}
			
			// This check only runs on a tick, so the death flags can stay set for up to about a
			// second; a score equal to or above bestScore turns the score label the same cyan as
			// the best-score label.
			if(Player.dead && !Player.exploded) {
				if(score >= bestScore) {
					scoreLabel.setColor(cyanColor);
				}
				Player.dead = false;
				Player.pendingReset = false;
				Player.exploded = false;
			}

			// Resetting to 0 rather than subtracting 1 drops any overshoot; for example, elapsed
			// 1.03 loses 0.03, so the countdown runs slightly slower than real time.
			elapsed = 0;
		}
	}
	
	/**
	 * Returns the flag from the last tick; it is not recomputed here.
	 */
	public static boolean isTimeUp() {
		return timeUp;
	}

	public final void dispose() {
		// Every font was created in the constructor, so each one is released here before the stage
		// itself.
		livesLabel.getStyle().font.dispose();
		stageLabel.getStyle().font.dispose();
		bestScoreLabel.getStyle().font.dispose();
		scoreLabel.getStyle().font.dispose();
		stage.dispose();
	}

}
