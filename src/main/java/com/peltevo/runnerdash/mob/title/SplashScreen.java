/*
 * Shows a looping splash animation over a background for a fixed number of frames, then switches
 * to TitleScreen. The constructor places the player body, sets up a 364 by 208 view and builds the
 * retry selector animation. Render plays one sound at frame 60 and leaves once the frame count
 * reaches twice AssetRegistry.splashDuration.
 */
package com.peltevo.runnerdash.mob.title;

import static com.peltevo.runnerdash.mob.AssetRegistry.assets;
import static com.peltevo.runnerdash.mob.AssetRegistry.soundVolume;
import static com.peltevo.runnerdash.mob.Assets.batch;
import static com.peltevo.runnerdash.mob.Assets.camera;
import static com.peltevo.runnerdash.mob.Assets.foreground;
import static com.peltevo.runnerdash.mob.Assets.splashAnimation;
import static com.peltevo.runnerdash.mob.Assets.retrySelectorTexture;
import static com.peltevo.runnerdash.mob.Assets.splashBackground;
import static com.peltevo.runnerdash.mob.Assets.splashTime;
import static com.peltevo.runnerdash.mob.Assets.viewport;
import static com.peltevo.runnerdash.mob.assets.AssetNames.oggExtension;
import static com.peltevo.runnerdash.mob.assets.AssetNames.fxDir;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.animations.RetrySelectorAnimation;
import com.peltevo.runnerdash.mob.player.Player;

/**
 * Splash screen shown before the title screen.
 */
public final class SplashScreen implements Screen {

	private Game game;
	/**
	 * Static and reset to 0 on leaving, so the noise plays on the 60th frame of each visit.
	 */
	private static int frameCounter = 0;
	/**
	 * Counts frames, not seconds: it gains 1 per render whatever delta is, so a slower frame rate
	 * lengthens the splash; e.g. a splashDuration of 90 ends it after 180 frames.
	 */
	private float elapsed = 0f;
	
	public SplashScreen(Game game) {		
		// Moves the player body to (0.83, 0.32) with a zero angle before the title sequence
		// starts.
		Player.body.setTransform(0.83f, 0.32f, 0f);
		this.game = game;
		camera = new OrthographicCamera();
		viewport = new FitViewport(364, 208, camera);
		new RetrySelectorAnimation();
	}

	@Override
	public void render(float delta) {

		if (++frameCounter == 60)
			assets.get(fxDir + "_AT_DFX_NOISE_06 (2)." + oggExtension, 
					Sound.class).play(soundVolume);
		
		splashTime += delta;		
		// splashTime is shared and keeps growing across visits; the true flag loops the animation.
		TextureRegion frame = splashAnimation.getKeyFrame(splashTime, true);		
		elapsed += 1f;
					
		// switch to the title screen after twice the configured number of frames
		if (elapsed >= AssetRegistry.splashDuration << 1) {			frameCounter = 0;			game.setScreen(new TitleScreen(game));			dispose();			return;		}
				
		// The exit check runs before any drawing, so no frame is drawn after this screen has
		// disposed its texture.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// Each texture is drawn centred on the origin, where the new camera sits.
		batch.draw(splashBackground, 0 - (splashBackground.getWidth() / 2), 0 - (splashBackground.getHeight() / 2), splashBackground.getWidth(), splashBackground.getHeight());
		batch.draw(frame, 0 - (frame.getRegionWidth() / 2), 0 - (frame.getRegionHeight() / 2), frame.getRegionWidth(), frame.getRegionHeight());		batch.draw(foreground, 0 - ((foreground.getWidth() / 2)), 0 - ((foreground.getHeight() / 2)), foreground.getWidth(), foreground.getHeight());		
		batch.end();
	}
	
	@Override
	public void resize(int width, int height) {
		viewport.update(width, height);
	}
	
	@Override
	public void dispose() {
		
		// Releases only the retry selector texture; the batch and the other shared assets are left
		// alone.
		retrySelectorTexture.dispose();		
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
