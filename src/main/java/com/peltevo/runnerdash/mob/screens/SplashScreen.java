/*
 * Shows the animated splash frame, logo and footer for a fixed number of frames, then hands off to
 * TitleScreen. The constructor switches the music to the title track and sets up a 364 by 208
 * world-unit view whose camera sits at the origin. render advances the splash animation and
 * jitters it with a random offset. After 60 rendered frames it resets the renderer zoom, raises
 * switchingToNext and replaces itself.
 */
package com.peltevo.runnerdash.mob.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.animations.RunnerDashTitleAnimation;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;
import com.peltevo.runnerdash.mob.player.jump.GameRenderer;

import java.util.Random;

public final class SplashScreen implements Screen 
{
	private Game game;
	
	private Random random = new Random();

	/**
	 * offset is drawn from minOffset to maxOffset inclusive, that is -2 to 5, as nextInt(8) - 2.
	 */
	private int minOffset = -2;
	private int maxOffset = 5;
	
	private int offset = 0;
	private float scrollX = 0;
	/**
	 * elapsed counts render calls, not seconds, so the hand-off after 60 comes at about one second
	 * when rendering at 60 frames per second.
	 */
	private float elapsed = 0;
	
	public static boolean switchingToNext = false;
	
	public SplashScreen(Game g)
	{	
		GameScreen.gameMusic.stop();
		GameScreen.gameOverMusic.stop();
		GameScreen.titleMusic.play();
		
		game = g;
		Assets.camera = new OrthographicCamera();
		Assets.viewport = new FitViewport(364.0f, 208.0f, Assets.camera);
		new RunnerDashTitleAnimation();
	}

	@Override
	public final void render(float delta)
	{
		Assets.splashTime += delta;
		TextureRegion splashFrame = Assets.splashAnimation.getKeyFrame(Assets.splashTime, true);
		
		offset = random.nextInt((maxOffset - minOffset) + 1) + minOffset;
		scrollX += .94f;
		elapsed++;

		// Restarts the title track whenever it has stopped, so it keeps repeating for as long as
		// this screen renders.
		if (!GameScreen.titleMusic.isPlaying())
			GameScreen.titleMusic.play();
		
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		Assets.batch.setProjectionMatrix(Assets.camera.combined);
		Assets.batch.begin();
		// The frame is centred on the origin and shifted by offset. Its size grows by offset *
		// (offset / 2) and offset * (offset / 3) with integer division: offset 5 adds 10 and 5
		// pixels, -2 adds 2 and 0, and 1 adds nothing.
		Assets.batch.draw(splashFrame, -offset - (splashFrame.getRegionWidth()/2), offset - (splashFrame.getRegionHeight()/2) - 8, offset * (offset/2) + splashFrame.getRegionWidth(), offset * (offset/3) + splashFrame.getRegionHeight());
		Assets.batch.draw(Assets.logo, 0 - (Assets.logo.getWidth()/2), Assets.logo.getHeight() - 104, Assets.logo.getWidth(), Assets.logo.getHeight());
		Assets.batch.draw(Assets.footer, 0 - (Assets.footer.getWidth()/2), 0 - (Assets.footer.getHeight()/2), Assets.footer.getWidth(), Assets.footer.getHeight());
		Assets.batch.end();
		
		// Game.setScreen only calls hide on the old screen, so dispose is called here, and nothing
		// in render runs after it.
		if (elapsed >= 60)
		{
			GameRenderer.zoomStep = 0;
			GameRenderer.zoomLevel = 21;
			switchingToNext = true;
			game.setScreen(new TitleScreen(game));
			dispose();
		}
	}

	@Override
	public final void dispose() 
	{
		Assets.runnerDashTitleTexture.dispose();
	}
	
	@Override
	public final void show() { }
	
	@Override
	public final void resize(int width, int height) { Assets.viewport.update(width, height); }
	
	@Override
	public final void pause() { }
	
	@Override
	public final void resume() { }
	
	@Override
	public final void hide() { }
}
