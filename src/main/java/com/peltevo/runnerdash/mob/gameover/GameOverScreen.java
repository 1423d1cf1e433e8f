/*
 * Plays the game-over sequence: the constructor swaps the gameplay music for the game-over music
 * and parks the panel below the view. Each render then advances a looping animation and jitters
 * the scenery while that music plays. Once the music stops, the frame's placement and the touch
 * handling follow panelY. Drawing is centred on the origin because the new OrthographicCamera
 * starts there and resize never recentres it. State is shared through statics from Assets and
 * GameScreen, so panelY, gameOverTime and frameCounter carry over between instances.
 */
package com.peltevo.runnerdash.mob.gameover;

import static com.peltevo.runnerdash.mob.AssetRegistry.assets;
import static com.peltevo.runnerdash.mob.AssetRegistry.soundVolume;
import static com.peltevo.runnerdash.mob.Assets.background;
import static com.peltevo.runnerdash.mob.Assets.batch;
import static com.peltevo.runnerdash.mob.Assets.camera;
import static com.peltevo.runnerdash.mob.Assets.cloud;
import static com.peltevo.runnerdash.mob.Assets.foreground;
import static com.peltevo.runnerdash.mob.Assets.gameOverAnimation;
import static com.peltevo.runnerdash.mob.Assets.congratulationsTexture;
import static com.peltevo.runnerdash.mob.Assets.gameOverPanel;
import static com.peltevo.runnerdash.mob.Assets.congratulationsFrameDuration;
import static com.peltevo.runnerdash.mob.Assets.gameOverTime;
import static com.peltevo.runnerdash.mob.Assets.logo;
import static com.peltevo.runnerdash.mob.Assets.panelY;
import static com.peltevo.runnerdash.mob.Assets.viewport;
import static com.peltevo.runnerdash.mob.assets.AssetNames.oggExtension;
import static com.peltevo.runnerdash.mob.assets.AssetNames.fxDir;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.animation.CongratulationsAnimation;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;
import com.peltevo.runnerdash.mob.hud2.ScrollOffset;
import com.peltevo.runnerdash.mob.assets.AssetNames;

import java.util.Random;

public final class GameOverScreen implements Screen {
	
	private Game game;
	/**
	 * Static, so every GameOverScreen shares it; it climbs while the game-over music plays, so the
	 * win sound fires at most once, at frame 60, and once the music has stopped it is put back to
	 * 0 each frame and never reaches 60 again.
	 */
	private static int frameCounter = 0;
	/**
	 * Extra height added to the logo; it starts at 416 and drops by one per frame until it is
	 * below minus the panel height, e.g. with a 100-pixel panel it stops at -101.
	 */
	private int scrollY = 416;
	private Random random = new Random();
	/**
	 * Inclusive bounds of the shake: nextInt(5) plus -2 gives -2..2.
	 */
	private int minOffset = -2;
	private int maxOffset = 2;
	/**
	 * Kept as a float so that shake / 2 and shake / 3 below do not truncate, e.g. a shake of 2
	 * widens the background by 2 and raises its height by about 1.33.
	 */
	private float shake = 0;
	
	public GameOverScreen(Game game) {		
		if (GameScreen.gameMusic.isPlaying()) GameScreen.gameMusic.stop();
		// Menu music is stopped because scrollY still holds its initial 416; the panel's top lands
		// at -128, below the view's lower edge at -104, so it starts fully out of sight.
		if (scrollY == 416) GameScreen.menuMusic.stop();			GameScreen.gameOverMusic.play();		panelY = -(gameOverPanel.getHeight() + 128);
		this.game = game;
		camera = new OrthographicCamera();
		// A 364 by 208 world is letterboxed to the window; congratulationsFrameDuration is
		// assigned before the animation object is created.
		viewport = new FitViewport(364, 208, camera);		congratulationsFrameDuration = 0.235f;
		new CongratulationsAnimation();
	}

	@Override
	public void render(float delta) {
		
		// Once the game-over music has stopped, the counter is reset every frame and the menu
		// music is started unless the credits music is playing.
		if (++frameCounter == 60)
			assets.get(fxDir + "_win." + oggExtension, 
					Sound.class).play(soundVolume);				if (!GameScreen.gameOverMusic.isPlaying()) {			frameCounter = 0;			if (!GameScreen.creditsMusic.isPlaying())				GameScreen.menuMusic.play();		}			
		gameOverTime += delta;		
		// gameOverTime is a shared static that is not reset in this class, so the looping
		// animation carries on from wherever it last was.
		TextureRegion frame = gameOverAnimation.getKeyFrame(gameOverTime, true);				
		// shake the scenery while the game over music plays
		if (GameScreen.gameOverMusic.isPlaying())			shake = random.nextInt((maxOffset - minOffset) + 1) + minOffset;
		
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// Background and cloud move opposite ways on x and y by the shake, and they grow by shake
		// squared over 2 and over 3; the logo keeps its width while scrollY stretches its height.
		batch.draw(background, -shake - ((background.getWidth() / 2)),
				shake - ((background.getHeight() / 2)), background.getWidth() + (shake * (shake / 2)),
				background.getHeight() + (shake * (shake / 3)));		batch.draw(cloud, -shake - ((cloud.getWidth() / 2)),
				shake - ((cloud.getHeight() / 2)), cloud.getWidth() + (shake * (shake / 2)),
				cloud.getHeight() + (shake * (shake / 3)));		batch.draw(logo, 0 - ((logo.getWidth() / 2)),
				0 - ((logo.getHeight() / 2)), logo.getWidth(), logo.getHeight() + scrollY);
		
		if (!GameScreen.gameOverMusic.isPlaying()) {
			// A new ScrollOffset is built every frame once the music stops; its -16 matches the
			// panelY threshold checked below.
			new ScrollOffset(delta, 120f, 4f, -16f, 19.19f, false);
		}
		
		// At -16 or lower the frame sits just above the centre, and above -16 it is drawn well
		// below it; at exactly -16 both this branch and the touch check apply.
		if ((int) panelY <= -16)
			batch.draw(frame, -(frame.getRegionWidth() / 4),
				-(frame.getRegionHeight() / 2) + 4, frame.getRegionWidth() / 2, frame.getRegionHeight() / 2);
		else
			batch.draw(frame, -(frame.getRegionWidth() / 4),
				-frame.getRegionHeight() - 64, frame.getRegionWidth() / 2, frame.getRegionHeight() / 2);
		
		if (scrollY >= -gameOverPanel.getHeight())
			scrollY--;
		
		batch.draw(gameOverPanel, -(gameOverPanel.getWidth() / 2), panelY, gameOverPanel.getWidth(), gameOverPanel.getHeight());
		batch.draw(foreground, 0 - ((foreground.getWidth() / 2)),
				0 - ((foreground.getHeight() / 2)), foreground.getWidth(), foreground.getHeight());
		batch.end();
		
		// once the panel is in place, a touch returns to the game
		if ((int) panelY >= -16 && Gdx.input.justTouched()) {
			if (minOffset <= 0) minOffset++;
			if (maxOffset >= 0) maxOffset--;
			// The game-over music is stopped by its asset path before the switch, and dispose is
			// called directly because setScreen only calls hide.
			assets.get(AssetNames.musicDir + "gameover." + AssetNames.oggExtension, Music.class).stop();
			game.setScreen(new GameScreen((AssetRegistry) game));
			dispose();
		}
	}
	
	@Override
	public void resize(int width, int height) {
		viewport.update(width, height);
	}
	
	@Override
	public void dispose() {
		// Only the congratulations texture is released; the shared batch, camera and other assets
		// are not disposed here.
		congratulationsTexture.dispose();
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
