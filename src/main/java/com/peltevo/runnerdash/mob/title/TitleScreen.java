/*
 * Runs the title sequence: each frame picks a random offset in -2..5 that makes the clouds jitter
 * and, later on, flashes a side sprite, while the logo stretches with a shared frame counter. Time
 * is measured from startMillis with TimeUtils, so the time limits hold at any frame rate. Leaving,
 * whether by timeout or by touch, resets the static frameCounter and the endPhase, introDone and
 * outroDone flags before a new GameScreen takes over.
 */
package com.peltevo.runnerdash.mob.title;

import static com.peltevo.runnerdash.mob.AssetRegistry.assets;
import static com.peltevo.runnerdash.mob.AssetRegistry.soundVolume;
import static com.peltevo.runnerdash.mob.Assets.background;
import static com.peltevo.runnerdash.mob.Assets.batch;
import static com.peltevo.runnerdash.mob.Assets.camera;
import static com.peltevo.runnerdash.mob.Assets.cloud;
import static com.peltevo.runnerdash.mob.Assets.cloudB;
import static com.peltevo.runnerdash.mob.Assets.elapsedMillis;
import static com.peltevo.runnerdash.mob.Assets.foreground;
import static com.peltevo.runnerdash.mob.Assets.introDone;
import static com.peltevo.runnerdash.mob.Assets.leftSpriteA;
import static com.peltevo.runnerdash.mob.Assets.logo;
import static com.peltevo.runnerdash.mob.Assets.outroDone;
import static com.peltevo.runnerdash.mob.Assets.rightSpriteA;
import static com.peltevo.runnerdash.mob.Assets.startMillis;
import static com.peltevo.runnerdash.mob.Assets.titleAnimation;
import static com.peltevo.runnerdash.mob.Assets.gameOverTexture;
import static com.peltevo.runnerdash.mob.Assets.titleTime;
import static com.peltevo.runnerdash.mob.Assets.viewport;
import static com.peltevo.runnerdash.mob.screens.TitleScreen.endPhase;
import static com.peltevo.runnerdash.mob.assets.AssetNames.oggExtension;
import static com.peltevo.runnerdash.mob.assets.AssetNames.fxDir;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.animation.GameOverAnimation;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;

import java.util.Random;

/**
 * Title screen.
 */
public final class TitleScreen implements Screen {

	private Game game;
	/**
	 * Static and reset on exit; it plays the noise at frame 60 and adds one pixel per frame to the
	 * logo's height.
	 */
	private static int frameCounter = 0;
	/**
	 * Counts odd offsets; the clouds are drawn only on the frame it reaches 2, and then it is
	 * cleared.
	 */
	private short blinkCounter = 0;
	private Random random = new Random();
	/**
	 * Inclusive range of offset: nextInt(8) minus 2 gives -2..5, so each extreme, which triggers a
	 * side sprite, comes up about one frame in eight.
	 */
	private int minOffset = -2;
	private int maxOffset = 5;
	private int offset = 0;

	public TitleScreen(Game game) {
		this.game = game;
		camera = new OrthographicCamera();
		viewport = new FitViewport(364, 208, camera);
		new GameOverAnimation();
		// startMillis marks entry; elapsedMillis is set right away so it is near 0 before the
		// first render.
		startMillis = TimeUtils.millis();
		elapsedMillis = TimeUtils.timeSinceMillis(startMillis);
	}

	@Override
	public void render(float delta) {

		elapsedMillis = TimeUtils.timeSinceMillis(startMillis); //milliseconds

		offset = random.nextInt(maxOffset - minOffset + 1) + minOffset;

		if (++frameCounter == 60)
			assets.get(fxDir + "_AT_DFX_NOISE_06 (2)." + oggExtension,
					Sound.class).play(soundVolume);

		// leave after 13.4 seconds or on touch
		if ((int) (elapsedMillis/100L) >= 134 || Gdx.input.justTouched()) {			frameCounter = 0;			endPhase = false;			introDone = false;			outroDone = false;			game.setScreen(new GameScreen((AssetRegistry) game));			dispose();			return;		}

		titleTime += delta;
		TextureRegion frame = titleAnimation.getKeyFrame(titleTime, true);

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(background, 0 - ((background.getWidth() / 2)),
				0 - ((background.getHeight() / 2)), background.getWidth(), background.getHeight());

		// Four of the eight values (-1, 1, 3, 5) are odd, so the counter hits 2 about every fourth
		// frame, and always on a frame whose offset is odd.
		if (offset % 2 != 0) blinkCounter++;

		if (blinkCounter >= 2) {
			// Integer division shapes the size: offset 5 adds 5 * 2 = 10 to the width and 5 * 1 =
			// 5 to the height, offset 3 adds 3 to each, and -1 or 1 adds nothing.
			batch.draw(cloud, -offset - ((cloud.getWidth() / 2)),
					offset - ((cloud.getHeight() / 2)), cloud.getWidth() + (offset * (offset / 2)),
					cloud.getHeight() + (offset * (offset / 3)));
			// cloudB keeps its width, but its height is offset / 2 times its own: offset 5 doubles
			// it, 3 keeps it, and -1 or 1 gives zero height.
			batch.draw(cloudB, -offset - ((cloudB.getWidth() / 2)),
					offset - ((cloudB.getHeight() / 2)), cloudB.getWidth(),
					(offset / 2) * cloudB.getHeight());

			blinkCounter = 0;
		}else
			batch.draw(cloud, 0, 0, 0, 0);

		// after 9.6 seconds, flash one of the side sprites at the offset extremes
		if ((int) (elapsedMillis/100L) >= 96) {			if (offset == minOffset) {				batch.draw(leftSpriteA, -98 - 38, 4 - 14, leftSpriteA.getWidth(), leftSpriteA.getHeight());				batch.draw(rightSpriteA, 0, 0, 0, 0);			}			if (offset == maxOffset) {				batch.draw(leftSpriteA, 0, 0, 0, 0);				batch.draw(rightSpriteA, -10 - 52, -79 + 4, rightSpriteA.getWidth(), rightSpriteA.getHeight());			}		}

		// The logo's height grows with the static frameCounter, e.g. half height plus 60 pixels at
		// frame 60.
		batch.draw(logo, 0 - ((logo.getWidth() / 2)),
				0 - ((logo.getHeight() / 2)), logo.getWidth(), logo.getHeight() / 2 + frameCounter);
		// The title animation frame is raised 4 pixels above centre.
		batch.draw(frame, 0 - ((frame.getRegionWidth() / 2)),
				0 - ((frame.getRegionHeight() / 2)) + 4, frame.getRegionWidth(), frame.getRegionHeight());
		batch.draw(foreground, 0 - ((foreground.getWidth() / 2)),
				0 - (foreground.getHeight() / 2), foreground.getWidth(), foreground.getHeight());
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		viewport.update(width, height);
	}

	@Override
	public void dispose() {
		// Releases only the game-over texture; the shared camera, batch and other assets are not
		// disposed here.
		gameOverTexture.dispose();
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void show() {}

	@Override
	public void hide() {}
}
