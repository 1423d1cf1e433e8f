/*
 * Lets the player pick between two modes by touching the upper or lower half of the screen, with
 * an automatic pick if no touch comes in time. The constructor replaces the shared Assets camera
 * and viewport, and LevelIntroScreen later draws through that camera. Each frame, a blinking arrow
 * alternates between the two choices on a beat that speeds up, and the background red pulses. Once
 * a choice is made, finished is set and the player sprites move off screen. After 60 more frames
 * the screen sets Player and Assets state, inverts hardMode, and switches to LevelIntroScreen.
 */
package com.peltevo.runnerdash.mob.select;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.animations.BoxFoxAnimation;
import com.peltevo.runnerdash.mob.animation.ArcadeAnimation;
import com.peltevo.runnerdash.mob.animation.ConsoleAnimation;
import com.peltevo.runnerdash.mob.animation.PressCreditAnimation;
import com.peltevo.runnerdash.mob.player.Player;
import com.peltevo.runnerdash.mob.hud.HudState;
import com.peltevo.runnerdash.mob.intro.LevelIntroScreen;
import com.peltevo.runnerdash.mob.assets.AssetNames;
import com.peltevo.runnerdash.mob.ui.HudPanel;

import java.util.Random;

public final class ModeSelectScreen implements Screen {
	/**
	 * p1/p2 hold the player sprites' home positions until a choice moves them off screen. beat
	 * counts toggles at the current speed.
	 */
	private int p1X, p1Y, p2X, p2Y, arrowY, beat, speed;
	/**
	 * elapsed counts frames since the choice was made. blinkTimer counts frames since the last
	 * arrow toggle.
	 */
	private float bgRed = 0.0f, elapsed = 0, blinkTimer = 0;
	private boolean toggled = false, finished = false; 

	private Stage stage;
	private Game game;
	private Viewport viewport;
	private Random random = new Random();

	public ModeSelectScreen(Game game) {
		// This must run before LevelIntroScreen renders, because that screen projects the batch
		// through Assets.camera.
		Assets.camera = new OrthographicCamera();
		Assets.viewport = new FitViewport(364.0f, 208.0f, Assets.camera);
		p1X = -50;
		p1Y = 34;
		p2X = -59;
		p2Y = -47;
		arrowY = 0;
		speed = 4;
		beat = 1;
		this.game = game;
		viewport = new FitViewport(364.0f, 208.0f, new OrthographicCamera());
		stage = new Stage(viewport, AssetRegistry.batch);
		new ArcadeAnimation();
		new ConsoleAnimation();
		new PressCreditAnimation();
		new BoxFoxAnimation();
		Assets.startMillis = TimeUtils.millis();
		Assets.elapsedMillis = TimeUtils.timeSinceMillis(Assets.startMillis);
	}

	@Override
	public final void show() {

	}

	@Override
	public final void render(float delta) {
		Assets.elapsedMillis = TimeUtils.timeSinceMillis(Assets.startMillis);
		Assets.arcadeTime += delta;
		Assets.consoleTime += delta;
		Assets.pressCreditTime += delta;
		Assets.boxFoxTime += delta;
		final TextureRegion arcadeFrame = Assets.arcadeAnimation.getKeyFrame(Assets.arcadeTime, true),
			consoleFrame = Assets.consoleAnimation.getKeyFrame(Assets.consoleTime, true),
			pressFrame = Assets.pressCreditAnimation.getKeyFrame(Assets.pressCreditTime, true),
			arrowFrame = Assets.boxFoxAnimation.getKeyFrame(Assets.boxFoxTime, true);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Assets.batch.setProjectionMatrix(Assets.camera.combined);
		Assets.batch.begin();
		// The colour is set after this frame's clear, so it takes effect on the next frame. bgRed
		// falls by 0.0191 per frame from 0.66 and wraps after about 35 frames.
		Gdx.gl.glClearColor(bgRed, 0.0f, 0.0f, 1.0f);
		bgRed -= 0.0191f;
		if(bgRed <= 0.0f) {
			bgRed = 0.66f;
		} 
		Assets.batch.draw(Assets.background1, 0 - Assets.background1.getWidth()/2, 0 - Assets.background1.getHeight()/2, Assets.background1.getWidth(), Assets.background1.getHeight());
		Assets.batch.draw(Assets.background2, 0 - Assets.background2.getWidth()/2, 0 - Assets.background2.getHeight()/2, Assets.background2.getWidth(), Assets.background2.getHeight());
		if(!finished) {
			if(speed <= 32) {
				blinkTimer++;
				// 120/speed is integer division, so speeds 4, 8, 16 and 32 toggle every 30, 15, 7
				// and 3 frames.
				if(blinkTimer >= 120/speed) {
					blinkTimer = 0;
					beat++;
					toggled = !toggled;
					// Both branches play the same tick, so every toggle is audible.
					if(!toggled) {
						AssetRegistry.assets.get(AssetNames.fxDir + "_selectorGOOD." +AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
					} else if(toggled) {
						AssetRegistry.assets.get(AssetNames.fxDir + "_selectorGOOD."+AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
					}
				}
				// Each speed lasts speed toggles before doubling. Without a touch that is 4*30 +
				// 8*15 + 16*7 + 32*3 = 448 frames, after which the branch at speed > 32 picks the
				// non-hard mode.
				if(beat == speed + 1) {
					beat = 1;
					speed <<= 1; 
				}
				// When toggled, the arrow sits at the upper choice (y 4); otherwise it sits at the
				// lower one (y -80).
				if(toggled) { 
					arrowY = 4;
				} else {
					arrowY = -80;
				}
				if(Gdx.input.justTouched()) {
					Assets.touchHeld = true;
					Assets.touchReleased = false;
					finished = true;
					arrowY = 4;
					Player.timeScale = 79;
					// getY counts from the top, so this test picks the lower half. A touch exactly
					// on the midline passes both tests, and the second one runs last and leaves
					// hard mode set.
					if(Gdx.input.getY() >= Gdx.graphics.getHeight() / 2) {
						Assets.hardMode = false;
						HudPanel.reset();
						HudState.livesLeft = 1;
						Assets.batch.draw(Assets.player2Region, 1.0f, 1.0f, 1.0f, 1.0f);
						AssetRegistry.assets.get(AssetNames.fxDir + "_selectorGOOD."+AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
					}
					if(Gdx.input.getY() <= Gdx.graphics.getHeight() / 2) {
						Assets.hardMode = true;
						arrowY = -80;
						HudState.livesLeft = 3;
						Assets.batch.draw(Assets.player1Region, 1.0f, 1.0f, 1.0f, 1.0f);
						AssetRegistry.assets.get(AssetNames.fxDir + "_selectorGOOD."+AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
					}
				}
			} else if(speed > 32) {
				finished = true;
				arrowY = 4;
				Assets.hardMode = false;
			}
			Assets.batch.draw(arrowFrame, -(arrowFrame.getRegionWidth()/2), arrowY, arrowFrame.getRegionWidth(), arrowFrame.getRegionHeight());
		}
		Assets.batch.draw(Assets.divider, -(Assets.divider.getWidth()/2), -12, Assets.divider.getWidth(), Assets.divider.getHeight());
		Assets.batch.draw(Assets.divider, -(Assets.divider.getWidth()/2), -93, Assets.divider.getWidth(), Assets.divider.getHeight());
		// Only the chosen mode's animation is drawn, at the same place as that mode's player
		// sprite.
		if(!Assets.hardMode) {
			Assets.batch.draw(consoleFrame, -59.0f, -47.0f, consoleFrame.getRegionWidth(), consoleFrame.getRegionHeight());
		} else {
			Assets.batch.draw(arcadeFrame, -50.0f, 34.0f, arcadeFrame.getRegionWidth(), arcadeFrame.getRegionHeight());
		}
		// This runs every frame once a choice is made. The confirm sound plays on the first of
		// them only; unguarded it would be triggered again on
		// each frame until the switch.
		if(finished) {
			// With no braces, this test governs the whole if/else below. Hard mode plays the win
			// sound; the other mode plays the swash.
			if(elapsed == 0)
			if(Assets.hardMode) {
				AssetRegistry.assets.get(AssetNames.fxDir + "_win." +AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
			} else {
				AssetRegistry.assets.get(AssetNames.fxDir + "_mikeSWASH." +AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
			}
			elapsed++;
			// -999 places both sprites far outside the 364 by 208 view.
			p1X = -999;
			p1Y = -999;
			p2X = -999;
			p2Y = -999;
			Assets.batch.draw(arrowFrame, -(arrowFrame.getRegionWidth()/2), arrowY, arrowFrame.getRegionWidth(), arrowFrame.getRegionHeight());
			if(Assets.touchHeld) {
				Assets.batch.draw(pressFrame, -(pressFrame.getRegionWidth()/2), -(pressFrame.getRegionHeight()/2), pressFrame.getRegionWidth(), pressFrame.getRegionHeight());
			}
		}
		Assets.batch.draw(Assets.player1Region, p1X, p1Y, Assets.player1Region.getWidth(), Assets.player1Region.getHeight());
		Assets.batch.draw(Assets.player2Region, p2X, p2Y, Assets.player2Region.getWidth(), Assets.player2Region.getHeight());
		Assets.batch.draw(Assets.overlay, 0 - Assets.overlay.getWidth()/2, 0 - Assets.overlay.getHeight()/2, Assets.overlay.getWidth(), Assets.overlay.getHeight());
		if(elapsed >= 60.0f) {
			// The second operand is covered by the first, so this runs whenever touchHeld is
			// false. A touch on this screen sets it true, so the automatic pick is the path that
			// can reach the randomizer.
			if(!Assets.touchHeld || !Assets.touchHeld && !Assets.touchReleased) {
				hudRandomize();
			}
			Assets.titleOffset = 32;
			Player.prevState = 6;
			Player.state = 6;
			Player.prevAnimState = 7;
			Player.animState = 7;
			Assets.offsetX = 0;
			Assets.offsetY = 222;
			Assets.scaleFactor = 1.235f;
			AssetRegistry.assets.get(AssetNames.fxDir + "_selectorGOOD."+AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
			// The flip means later screens see the opposite of the value chosen here. For example,
			// an upper-half touch sets true, and LevelIntroScreen starts with false.
			Assets.hardMode = !Assets.hardMode;
			// The batch must be ended here because the return skips the end at the bottom.
			Assets.batch.end();
			game.setScreen(new LevelIntroScreen(game));
			dispose();
			return;
		}
		Assets.batch.end();
		stage.draw();
	}

	/**
	 * Randomizes the HUD values and the mode. For example, section 20 gives timeScale
	 * laneWidth*20 + 58, and an odd beat such as 7 sets hard mode. beat is zeroed afterwards, so only its parity
	 * matters.
	 */
	private void hudRandomize() {
		HudState.livesLeft = random.nextInt(99); // 0 - 98
		HudState.section = random.nextInt(75) + 5; // 5 - 79
		Player.timeScale = Assets.laneWidth * HudState.section + 70 - 12;
		beat = random.nextInt(31) + 2; // 2 - 32
		if((beat % 2) != 0) {
			Assets.hardMode = true;
		} else {
			Assets.hardMode = false;
		}
		beat = 0;
	}

	@Override
	public final void resize(int width, int height) {
		// Only the shared viewport is updated; the stage's own viewport keeps its initial size.
		Assets.viewport.update(width, height);
	}

	@Override
	public final void pause() {

	}

	@Override
	public final void resume() {

	}

	@Override
	public final void hide() {

	}

	@Override
	public final void dispose() {
		// These textures are held in shared Assets fields, so after disposal they cannot be drawn
		// again without new ones.
		Assets.arcadeTexture.dispose();
		Assets.consoleTexture.dispose();
		Assets.pressCreditTexture.dispose();
		Assets.boxFoxTexture.dispose();
		stage.dispose();
	}

}
