/*
 * Groups unrelated side effects as constructor overloads: GameSetup keeps no state of its own, and
 * each overload acts on static state of other classes or on audio, so callers construct it only
 * for those effects. One overload turns a drag's start and end points into distances and a ratio
 * on LevelIntroScreen. Another is called by TitleScreen every frame with its elapsed seconds; it
 * fires the title sequence's timed cues and the hand-off to the next screen. The rest resize the
 * gameplay viewport, place orbiting frames around the camera, start gameplay music and build the
 * PRESS START animation.
 */
package com.peltevo.runnerdash.mob.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;
import com.peltevo.runnerdash.mob.player.Player;
import com.peltevo.runnerdash.mob.intro.LevelIntroScreen;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public class GameSetup
{
	public GameSetup(float x0, float y0, float x1, float y1)
	{
		// Traced by hand, for 5 the test gives 5 % 4 = 1 and 1 * 5 = 5, so the flag is true. For
		// -5 it gives -5 % -6 = -5 and -5 * -5 = 25, so the flag is false. For 1 the divisor is 0,
		// the remainder is NaN and the flag is false.
		LevelIntroScreen.startXPositive = x0 % (x0 - 1) * x0 == x0;
		LevelIntroScreen.stopXPositive = x1 % (x1 - 1) * x1 == x1;
		
		// When the flags differ, the value whose flag is false is negated and the two are summed.
		// For x0 = 5 and x1 = -3, the flag for x1 is false because -3 % -4 * -3 = 9, so x1 becomes
		// 3 and dragX = 8.
		if (LevelIntroScreen.startXPositive != LevelIntroScreen.stopXPositive)
		{
			if (!LevelIntroScreen.startXPositive) x0 = -x0;
			if (!LevelIntroScreen.stopXPositive) x1 = -x1;
			LevelIntroScreen.dragX = x0 + x1;
		}
		
		// With matching flags dragX is the absolute difference, e.g. 5 and 3 give 2; the two ifs
		// are exclusive, so exactly one of them sets dragX.
		if (LevelIntroScreen.startXPositive == LevelIntroScreen.stopXPositive)
		{
			if (x0 > x1)
				LevelIntroScreen.dragX = x0 - x1;
			else
				LevelIntroScreen.dragX = x1 - x0;
		}
		
		
		
		// The vertical pass repeats the same flag test and distance rule on y0 and y1 to produce
		// dragY.
		LevelIntroScreen.startYPositive = y0 % (y0 - 1) * y0 == y0;
		LevelIntroScreen.stopYPositive = y1 % (y1 - 1) * y1 == y1;
		
		if (LevelIntroScreen.startYPositive != LevelIntroScreen.stopYPositive)
		{
			if (!LevelIntroScreen.startYPositive) y0 = -y0;
			if (!LevelIntroScreen.stopYPositive) y1 = -y1;
			LevelIntroScreen.dragY = y0 + y1;
		}
		
		if (LevelIntroScreen.startYPositive == LevelIntroScreen.stopYPositive)
		{
			if (y0 > y1)
				LevelIntroScreen.dragY = y0 - y1;
			else
				LevelIntroScreen.dragY = y1 - y0;
		}
		
		// The ratio is the larger distance over the smaller, and equal distances give 1. Float
		// division gives Infinity when only the divisor is 0, and NaN when both are 0.
		if (LevelIntroScreen.dragX > LevelIntroScreen.dragY)
			LevelIntroScreen.dragScale = LevelIntroScreen.dragX / LevelIntroScreen.dragY;
		else
			LevelIntroScreen.dragScale = LevelIntroScreen.dragY / LevelIntroScreen.dragX;
	}

	/**
	 * Each window's block runs on every frame whose time falls inside it. A frame step shorter
	 * than the window can run a block more than once, and a longer step can pass over it.
	 */
	public GameSetup(float time)
	{
		if (time >= 4.4f && time <= 4.45f)
		{
			TitleScreen.compact = true;
			TitleScreen.scrolling = true;
			AssetRegistry.assets.get(AssetNames.fxDir + "_laserfuck." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
		}
		if (time >= 6.0f && time <= 6.03f)
		{
			TitleScreen.compact = false;
			TitleScreen.showSprite = true;
			AssetRegistry.assets.get(AssetNames.fxDir + "_fucker2." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
		}
		if (time >= 6.5f && time <= 6.53f)
		{
			TitleScreen.compact = true;
			TitleScreen.showSprite = false;
			TitleScreen.scrolling = false;
		}
		// Zeroing moveX and moveY returns both clouds to their start offsets, and endPhase swaps
		// the title layers for the end banner and radiant frame.
		if (time >= 9.5f && time <= 9.53f)
		{
			TitleScreen.moveX = 0;
			TitleScreen.moveY = 0;
			TitleScreen.endPhase = true;
		}
		
		// pose 2 matches neither the hole branch nor the soundtracks branch in TitleScreen, so
		// neither is drawn while the finale frame shows.
		if (time >= 11.0f && time <= 11.03f)
		{
			TitleScreen.compact = false;
			TitleScreen.endPhase = false;
			TitleScreen.finale = true;
			TitleScreen.pose = 2;
		}

		// This runs at 12 s, or on any frame with a fresh touch. Resetting elapsedTime, finale and
		// pose leaves those statics at their start values. TitleScreen.render reads switchScreen
		// right after this call to change screens.
		if (time >= 12.0f || Gdx.input.justTouched())
		{
			TitleScreen.elapsedTime = 0;
			TitleScreen.finale = false;
			TitleScreen.pose = 0;
			AssetRegistry.assets.get(AssetNames.fxDir + "_selectorGOOD." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
			AssetRegistry.assets.get(AssetNames.musicDir + "intro-big." + AssetNames.oggExtension, Music.class).stop();
			GameScreen.howToPlayMusic.play();
			GameScreen.heartbeatMusic.play();			
			TitleScreen.switchScreen = true;
		}
	}

	public GameSetup(int x, int y)
	{
		GameScreen.viewport.update(x, y); 
	}

	public GameSetup(int len, int x, int step, int y)
	{
		for (int i = 1; i <= len; i++)
		{
			Assets.phase = Assets.phase + 1;
			// The angle is (phase + i * step) degrees times angleScale, converted to radians. For
			// example, phase 10, i 1, step 20 and angleScale 1 give 30 degrees, so the offsets are
			// radius * 0.866 / 333 and radius * -0.5 / 333.
			Assets.frameOffsetXs[i] = (float) (Assets.radius * Math.cos((Assets.phase + (i * step)) * ((Math.PI / 180) * Assets.angleScale))) / 333.0f;
			Assets.frameOffsetYs[i] = (float) (Assets.radius * -Math.sin((Assets.phase + (i * step)) * ((Math.PI / 180) * Assets.angleScale))) / 333.0f;
			// Each offset is subtracted from the camera centre together with a size term: width /
			// 100 for x, and (height / 2 - 12) / 100 for y. The height / 2 is integer division, so
			// a 51-pixel texture gives (25 - 12) / 100 = 0.13.
			Assets.frameXs[i] = GameScreen.camera.position.x - (Assets.frameTextures[i].getWidth()/100.0f + Assets.frameOffsetXs[i]);
			Assets.frameYs[i] = GameScreen.camera.position.y - ((Assets.frameTextures[i].getHeight()/2 - 12)/100.0f + Assets.frameOffsetYs[i]);
		}
	}

	// Default constructor
	public GameSetup()
	{
		// Game music starts only when the level intro track is silent, and its volume is refreshed
		// on each such call. Play is skipped while the player is dead or while death or game music
		// plays, so repeated calls do not restart the track.
		if (!GameScreen.levelIntroMusic.isPlaying())
		{
			GameScreen.gameMusic.setVolume(AssetRegistry.musicVolume);
			if (!Player.dead)
			{
				if (!GameScreen.deathMusic.isPlaying() && !GameScreen.gameMusic.isPlaying())
				{
					GameScreen.gameMusic.play();
				}
			}
		}
	}
	
	// Builds the blinking PRESS START animation: the full texture, then a 1x1 region.
	public GameSetup(boolean b)
	{
		int i, j;

		// A new Texture is loaded on each call and stored in Assets, replacing the earlier
		// reference.
		Assets.pressStartTexture = new Texture(Gdx.files.internal(AssetNames.textMappedDir + "PRESS START (r)." + AssetNames.pngExtension));
		TextureRegion[] pressStart = new TextureRegion[2];
		int nextFrame = 0;
		// The outer loop runs once. Frame 0 is one region covering the whole texture; frame 1 is
		// the 1x1 cell at column 1 of row 0, a single pixel, so the texture needs a width of at
		// least two pixels.
		for (j = 1; j <= 1; j++)
		{
			for (i = 1; i <= 2; i++)
			{
				TextureRegion[][] temp = (i == 2 ? TextureRegion.split(Assets.pressStartTexture, 1, 1) : TextureRegion.split(Assets.pressStartTexture, Assets.pressStartTexture.getWidth(), Assets.pressStartTexture.getHeight()));
				pressStart[nextFrame++] = temp[0][i - 1];
		    }
		}
		
		// Each frame lasts 0.235 s, so both frames together take 0.47 s. Resetting pressStartTime
		// starts playback on the whole-texture frame.
		Assets.pressStartAnim = new Animation(0.235f, pressStart);
		Assets.pressStartTime = 0f;
	}
}
