/*
 * Acts as the libGDX game object: create builds the sprite batches, has AssetLoader prepare the
 * shared asset manager, takes eleven tracks from it into GameScreen's static fields with their
 * looping and volume, then opens the first splash screen. Settings and run state sit in public
 * static fields, so any screen can read or change them without a reference to this object. render
 * hands each frame to the current screen, and dispose frees the manager and both batches after
 * that screen is hidden.
 */
package com.peltevo.runnerdash.mob;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.peltevo.runnerdash.mob.assets.AssetLoader;
import com.peltevo.runnerdash.mob.assets.AssetNames;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;
import com.peltevo.runnerdash.mob.splash.SplashScreen;

public final class AssetRegistry extends Game {

	/**
	 * Static and shared: the first splash screen builds its stage on this batch, while its own
	 * drawing goes through the separate Assets.batch.
	 */
	public static SpriteBatch batch;
	public static AssetManager assets;
	public static TextureAtlas atlas;

	public static boolean debugFlag = false;

	public static short counter = 0;
	public static boolean soundsEnabled = false;

	public static short speedLevel = 0;
	public static short maxLevel = 60;

	/**
	 * Read once in create, where nine tracks get 0.33; the run loop gets 80% of soundVolume and
	 * the rocker loop all of it.
	 */
	public static float musicVolume = 0.33f;
	public static float soundVolume = 1.0f;

	public static float alpha;
	public static int state, bonusCount, idleFrames, initStep;
	public static boolean paused, gameStarted, screenTouched, stopRequested, warningPlayed;
	/**
	 * The second splash shows for twice this many frames.
	 */
	public static int splashDuration = 90;

	@Override
	public final void create() {
		batch = new SpriteBatch();
		// The assets field must be set and these tracks loaded by the time this constructor
		// returns, since assets.get is called on it right away.
		new AssetLoader();

		Music music = GameScreen.titleMusic = assets.get(AssetNames.musicDir + "intro-big" + "." + AssetNames.oggExtension, Music.class);
		music.setLooping(true);
		music.setVolume(musicVolume);

		music = GameScreen.creditsMusic = assets.get(AssetNames.musicDir + "credits" + "." + AssetNames.oggExtension, Music.class);
		music.setLooping(false);
		music.setVolume(musicVolume);

		music = GameScreen.levelIntroMusic = assets.get(AssetNames.musicDir + "before" + "." + AssetNames.oggExtension, Music.class);
		music.setLooping(false);
		music.setVolume(musicVolume);

		music = GameScreen.gameMusic = assets.get(AssetNames.musicDir + "mainloop" + "." + AssetNames.oggExtension, Music.class);
		music.setLooping(true);
		music.setVolume(musicVolume);

		music = GameScreen.deathMusic = assets.get(AssetNames.musicDir + "deadNEW" + "." + AssetNames.oggExtension, Music.class);
		music.setLooping(false);
		music.setVolume(musicVolume);

		music = GameScreen.gameOverMusic = assets.get(AssetNames.musicDir + "gameover" + "." + AssetNames.oggExtension, Music.class);
		music.setLooping(false);
		music.setVolume(musicVolume);

		music = GameScreen.howToPlayMusic = assets.get(AssetNames.musicDir + "how2play" + "." + AssetNames.oggExtension, Music.class);
		music.setLooping(false);
		music.setVolume(musicVolume);

		music = GameScreen.menuMusic = assets.get(AssetNames.musicDir + "bgm" + "." + AssetNames.oggExtension, Music.class);
		music.setLooping(true);
		music.setVolume(musicVolume);

		music = GameScreen.heartbeatMusic = assets.get(AssetNames.fxDir + "_hbeat3" + "." + AssetNames.oggExtension, Music.class);
		music.setLooping(true);
		music.setVolume(musicVolume);

		music = GameScreen.runMusic = assets.get(AssetNames.fxDir + "_2_run" + "." + AssetNames.oggExtension, Music.class);
		music.setLooping(true);
		// Works out to 0.8 of soundVolume: with the default 1.0, 1.0 - 0.1 * 2 gives 0.8.
		music.setVolume(soundVolume-(soundVolume/10f)*2);

		music = GameScreen.rockerMusic = assets.get(AssetNames.fxDir + "_3_rockerNEW" + "." + AssetNames.oggExtension, Music.class);
		music.setLooping(true);
		music.setVolume(soundVolume);

		Gdx.graphics.setVSync(true);

		// Must exist before the splash screen's first render, which draws through it.
		Assets.batch = new SpriteBatch();
		setScreen(new SplashScreen(this));
	}

	@Override
	public final void dispose() {
		// Game.dispose hides the current screen first, so that screen is hidden before the manager
		// and batches are freed.
		super.dispose();
		assets.dispose();
		batch.dispose();
		Assets.batch.dispose();
	}

	@Override
	public final void render() {
		super.render();
	}
}
