/*
 * Runs a timed level-intro sequence, then hands off to GameScreen. Each frame moves a sprite
 * position from one start point toward a stop point, and when X passes the stop point it moves on
 * to the next of four entries. After the last entry it sets done, counts frames in animTime, and
 * shrinks in a splash logo. Milliseconds since construction set how the intro frame is drawn. From
 * 1400 ms it also plays audio every frame and waits for Assets.endReached. Progress is kept in
 * public statics and in Assets, which other screens can read or change.
 */
package com.peltevo.runnerdash.mob.intro;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.animations.DoubleFrameAnimation;
import com.peltevo.runnerdash.mob.animations.Pp3Animation;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;
import com.peltevo.runnerdash.mob.assets.AssetNames;
import com.peltevo.runnerdash.mob.screens.GameSetup;

public final class LevelIntroScreen implements Screen {
	/**
	 * The constructor reads level but never resets level, stepSize, done, animTime or scale, so a
	 * new instance carries on from the values the previous one left.
	 */
	public static float animTime = 0.0f;
	public static boolean startXPositive = false, startYPositive = false,
		stopXPositive = false, stopYPositive = false;

	/**
	 * stepSize is halved each time an entry completes, so entries 0 to 3 move by 64, 32, 16 and 8
	 * units per frame when drag is not used.
	 */
	public static float dragX = 0.0f, dragY = 0.0f, dragScale = 0.0f,
		stepSize = 64.0f;
	private static float curX = 0.0f, curY = 0.0f;
	public static float scale = 1.0f;

	public static boolean done = false;

	public static int level = 0;

	/**
	 * Index 0 is all zeros, so entry 0 completes on the first frame (0 plus 64 reaches stop 0).
	 * Index 4 is never moved through; it only gives the resting position, the end of entry 3.
	 */
	private float[] startX = new float[5], startY = new float[5],
		stopX = new float[5], stopY = new float[5];

	/**
	 * Starts at the splash width, so the logo is first drawn at twice its size and then shrinks to
	 * normal.
	 */
	private float scroll = 0.0f, logoOffset = Assets.splashTexture.getWidth();

	private Game game;
	private Stage stage;
	private Viewport viewport;

	public LevelIntroScreen(Game game) {
		this.game = game;
		// The stage has its own viewport, while the batch below is projected through the shared
		// Assets.camera.
		viewport = new FitViewport(364.0f, 208.0f, new OrthographicCamera());
		stage = new Stage(viewport, AssetRegistry.batch);

		startX[1] = -627;
		stopX[1] = 185;
		startY[1] = -528;
		stopY[1] = -57;

		startX[2] = -682;
		stopX[2] = 44;
		startY[2] = -234;
		stopY[2] = -465;

		startX[3] = -682;
		stopX[3] = -313;
		startY[3] = -528;
		stopY[3] = -357;

		startX[4] = stopX[3];
		startY[4] = stopY[3];

		curX = startX[level];
		curY = startY[level];
		new DoubleFrameAnimation();
		new Pp3Animation();

		// Every time gate in render measures from this moment.
		Assets.startMillis = TimeUtils.millis();
		Assets.elapsedMillis = TimeUtils.timeSinceMillis(Assets.startMillis);
	}

	@Override
	public final void show() {

	}

	@Override
	public final void render(float delta) {
		Assets.elapsedMillis = TimeUtils.timeSinceMillis(Assets.startMillis);
		Assets.introAnimTime += delta;
		Assets.titleAnimTime += delta;

		AssetNames.introFrame = Assets.introAnimation.getKeyFrame(Assets.introAnimTime, true);
		AssetNames.titleFrame = Assets.titleAnimation.getKeyFrame(Assets.titleAnimTime, true);
		scroll++;

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Assets.batch.setProjectionMatrix(Assets.camera.combined);
		Assets.batch.begin();

		if (level <= 3) {
			new GameSetup(startX[level], startY[level], stopX[level], stopY[level]);
			// An axis steps only while its truncated position is at or below its stop. If drag on
			// that axis is larger, the step is scaled by dragScale, and a dragScale of 0 leaves
			// the axis still. Example for entry 1 at step 32: X goes from -627 to 205 in 26
			// frames.
			if ((int) curX <= stopX[level]) {
				if (dragX > dragY) {
					curX += dragScale * stepSize;
				} else {
					curX += stepSize;
				}
			}
			if ((int) curY <= stopY[level]) {
				if (dragY > dragX) {
					curY += dragScale * stepSize;
				} else {
					curY += stepSize;
				}
			}
			// Only X decides completion, so Y may stop short of or past its own stop point.
			if (curX >= stopX[level]) {
				level++;
				curX = startX[level];
				curY = startY[level];
				stepSize /= 2;
				if (level <= 3) {
					AssetRegistry.assets.get(AssetNames.fxDir + "_mikeSWASH_2." + AssetNames.oggExtension, Sound.class)
						.play(AssetRegistry.soundVolume);
				} else {
					AssetRegistry.assets.get(AssetNames.fxDir + "_AT_DFX_NOISE_06 (2)." + AssetNames.oggExtension, Sound.class)
						.play(AssetRegistry.soundVolume);
					AssetRegistry.assets.get(AssetNames.fxDir + "_mikeSfondaSHORT." + AssetNames.oggExtension, Sound.class)
						.play(AssetRegistry.soundVolume);
					// done is set once, after entry 3 completes, when level becomes 4 and the
					// level <= 3 block stops running.
					done = true;
				}
			}
		}

		if (done) {
			// always advances by one per frame
			animTime++;
		}

		// scale affects only the growing draw in the first timing branch below.
		if (animTime >= 2.0f) {
			scale = 0.0235f;
		}

		// Below 1200 ms the frame grows by elapsedMillis/66, for example 10 units at 660 ms. From
		// 1200 to 1499 ms it is drawn at its natural size. After that it is drawn with zero size.
		if (((int) (Assets.elapsedMillis / 100)) <= 11) {
			Assets.batch.draw(AssetNames.introFrame, curX, curY, AssetNames.introFrame.getRegionWidth() * scale + Assets.elapsedMillis / 66, AssetNames.introFrame.getRegionHeight()
				* scale + Assets.elapsedMillis / 66);
		} else if (((int) (Assets.elapsedMillis / 100)) <= 14) {
			Assets.batch.draw(AssetNames.introFrame, curX, curY, AssetNames.introFrame.getRegionWidth(), AssetNames.introFrame.getRegionHeight());
		} else {
			Assets.batch.draw(AssetNames.introFrame, 0, 0, 0, 0);
		}

		// Scrolls down 2 units per rendered frame, so the speed depends on frame rate, not on
		// time.
		Assets.batch.draw(Assets.levelTexture, 0 - Assets.levelTexture.getWidth() / 2, 0 - Assets.levelTexture.getHeight() / 2 - scroll * 2,
			Assets.levelTexture.getWidth(), Assets.levelTexture.getHeight());
		Assets.batch.draw(AssetNames.titleFrame, 0 - AssetNames.titleFrame.getRegionWidth() / 2, 0 - AssetNames.titleFrame.getRegionHeight() / 2 + 4,
			AssetNames.titleFrame.getRegionWidth(), AssetNames.titleFrame.getRegionHeight());

		if (animTime >= 2.0f) {
			// Shrinks by 10 per frame until it first goes below zero. The shift by half the offset
			// keeps the logo's growth centred in step with its size.
			if (logoOffset >= 0) {
				logoOffset -= 10;
			}
			Assets.batch.draw(Assets.splashTexture, 0 - Assets.splashTexture.getWidth() / 2 - logoOffset / 2, 0 - Assets.splashTexture.getHeight() / 2 + logoOffset / 2,
				Assets.splashTexture.getWidth() + logoOffset, Assets.splashTexture.getHeight() + logoOffset);
		}

		Assets.batch.draw(Assets.overlay, 0 - Assets.overlay.getWidth() / 2, 0 - Assets.overlay.getHeight() / 2, Assets.overlay.getWidth(), Assets.overlay.getHeight());

		// From 1400 ms on this runs every frame, repeating the sound and music calls until
		// endReached lets the screen switch.
		if (((int) (Assets.elapsedMillis / 100)) >= 14) {
			AssetRegistry.assets.get(AssetNames.fxDir + "_selectorGOOD." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
			AssetRegistry.assets.get(AssetNames.musicDir + "how2play." + AssetNames.oggExtension, Music.class).stop();
			AssetRegistry.assets.get(AssetNames.fxDir + "_hbeat3." + AssetNames.oggExtension, Music.class).stop();

			GameScreen.levelIntroMusic.play();
			if (Assets.endReached) {
				AssetRegistry.assets.get(AssetNames.fxDir + "_Explosion 03_." + AssetNames.oggExtension, Sound.class)
					.play(AssetRegistry.soundVolume);
				// The batch must be ended here because the early return skips the end at the
				// bottom.
				Assets.batch.end();
				// The cast requires the game object to be an AssetRegistry.
				game.setScreen(new GameScreen((AssetRegistry) game));
				dispose();
				return;
			}
		}

		Assets.batch.end();
		stage.draw();
	}

	@Override
	public final void resize(int width, int height) {

	}

	@Override
	public final void pause() {

	}

	@Override
	public final void resume() {

	}

	/**
	 * Game.setScreen calls hide on the outgoing screen, so this sound plays when the intro hands
	 * off.
	 */
	@Override
	public final void hide() {
		AssetRegistry.assets.get(AssetNames.fxDir + "_droid 02." + AssetNames.oggExtension, Sound.class)
			.play(AssetRegistry.soundVolume);
	}

	@Override
	public final void dispose() {
		// These are shared Assets textures, so a later screen that draws them needs new ones.
		Assets.doubleFrameTexture.dispose();
		Assets.pp3Texture.dispose();
		stage.dispose();
	}

}
