/*
 * Plays the animated title sequence, then moves to ModeSelectScreen. Two clocks drive it: timer
 * counts frames in a 720-frame loop that picks the background layers to draw, and elapsedTime
 * counts seconds. Each frame elapsedTime is passed to GameSetup, which flips the public static
 * phase flags and positions and finally sets switchScreen. render reads those flags on the same
 * frame they change. Being static, the flags keep their values beyond any one instance.
 */
package com.peltevo.runnerdash.mob.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.animation.SecondCreditAnimation;
import com.peltevo.runnerdash.mob.animation.SoundtracksAnimation;
import com.peltevo.runnerdash.mob.animations.Frames211Animation;
import com.peltevo.runnerdash.mob.animations.HoleSmallAnimation;
import com.peltevo.runnerdash.mob.animations.RadiantLaserAnimation;
import com.peltevo.runnerdash.mob.animation.FirstCreditAnimation;
import com.peltevo.runnerdash.mob.select.ModeSelectScreen;
import com.peltevo.runnerdash.mob.assets.AssetNames;

import java.util.Random;

public final class TitleScreen implements Screen 
{
	private Game game;
	
	public static boolean started = false;
	
	private static Random random = new Random();
	
	/**
	 * shake is drawn from -5 to 24 inclusive, as nextInt(30) - 5, and several layers reuse it as
	 * both a position jitter and a size term each frame.
	 */
	private int minShake = -5;
	private int maxShake = 24;
	
	/**
	 * pose 0 draws the hole and pose 1 the soundtracks frame; the value 2 set for the finale draws
	 * neither.
	 */
	public static short pose = 0;
	private int shake = 0;
	
	public static boolean compact = false;
	/**
	 * timer counts frames and is incremented before any check. Within its loop it runs from 1 to
	 * 720, so the window that starts at 0 effectively starts at 1.
	 */
	public static float timer = 0;
	/**
	 * fade = timer / 22 adds up to about 32.7 units, reached at timer 720, to the ground and cloud
	 * sizes, and it is 0 during the finale.
	 */
	public static float fade = 0;
	public static float leftScroll = 0;
	public static float dragX = 0;
	public static float bgScroll = 0;
	
	public static float elapsedTime = 0;
	public static boolean showSprite = false;
	public static boolean scrolling = false;
	public static boolean endPhase = false;
	public static boolean finale = false;
	public static float moveX = 0;
	public static float moveY = 0;
	
	public static boolean switchScreen = false;
	
	public TitleScreen(Game g)
	{
		game = g;
		// Each title screen gets its own camera and 364 by 208 FitViewport, replacing the ones in
		// Assets that render and resize use. The animation objects are built only for their
		// effects.
		Assets.camera = new OrthographicCamera();
		Assets.viewport = new FitViewport(364.0f, 208.0f, Assets.camera);
		new FirstCreditAnimation();
		new SoundtracksAnimation();
		new RadiantLaserAnimation();
		new Frames211Animation();
		new HoleSmallAnimation();
		new SecondCreditAnimation();
	}

	@Override
	public final void render(float delta) 
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		Assets.batch.setProjectionMatrix(Assets.camera.combined);
		Assets.titleTime += delta;
		Assets.spriteTime += delta;
		Assets.radiantTime += delta;
		Assets.holeTime += delta;
		Assets.soundtracksTime += delta;
		Assets.finaleTime += delta;
		AssetNames.titleFrame = Assets.titleAnim.getKeyFrame(Assets.titleTime, true);
		AssetNames.spriteFrame = Assets.spriteAnim.getKeyFrame(Assets.spriteTime, true);
		AssetNames.radiantFrame = Assets.radiantAnim.getKeyFrame(Assets.radiantTime, true);
		AssetNames.holeFrame = Assets.holeAnim.getKeyFrame(Assets.holeTime, true);
		AssetNames.soundtracksFrame = Assets.soundtracksAnim.getKeyFrame(Assets.soundtracksTime, true);
		AssetNames.finaleFrame = Assets.finaleAnim.getKeyFrame(Assets.finaleTime, true);
		Assets.batch.begin();
		timer++;
		elapsedTime += delta;
		if (!finale) fade = timer / 22.0f;
		else fade = 0;
        shake = random.nextInt((maxShake - minShake + 1)) + minShake;
		// Size growth uses integer division: shake 24 adds 24 * 12 = 288 to the width, -5 adds -5
		// * -2 = 10, and 1 adds 0.
		if (!finale && pose == 0) Assets.batch.draw(AssetNames.holeFrame, -shake - (AssetNames.holeFrame.getRegionWidth()/2), shake - (AssetNames.holeFrame.getRegionHeight()/2), shake * (shake/2) + AssetNames.holeFrame.getRegionWidth(), shake * (shake/3) + AssetNames.holeFrame.getRegionHeight());  // Hole animation

		// compact picks the milder stretch. Without it the width grows by shake * (shake << 1),
		// twice shake squared, which is 1152 at shake 24; with it the width grows by (shake / 3) *
		// (shake / 5), which is 8 * 4 = 32.
		if (!finale && pose == 1)
		{
			if (!compact)
				Assets.batch.draw(AssetNames.soundtracksFrame, -(shake/4) - (AssetNames.soundtracksFrame.getRegionWidth()/2), shake/4 - (AssetNames.soundtracksFrame.getRegionHeight()/2), shake * (shake << 1) + AssetNames.soundtracksFrame.getRegionWidth(), (shake/4) * (shake/7) + AssetNames.soundtracksFrame.getRegionHeight());  // Soundtracks animation seizure
			else
				Assets.batch.draw(AssetNames.soundtracksFrame, -(shake/4) - (AssetNames.soundtracksFrame.getRegionWidth()/2), shake/4 - (AssetNames.soundtracksFrame.getRegionHeight()/2), (shake/3) * (shake/5) + AssetNames.soundtracksFrame.getRegionWidth(), (shake/4) * (shake/7) + AssetNames.soundtracksFrame.getRegionHeight());  // Soundtracks animation seizure
		}

		// The three window blocks run in order, and their windows overlap. At timer 180, 360 or
		// 540 the pose 1 window sets pose 1, and the ground window then sets it back to 0. In
		// endPhase or finale the else branch zeroes shake, so the finale frame is drawn at its
		// plain size.
		if (!endPhase && !finale)
		{
			if ((timer >= 0.0f && timer <= 9.0f) ||
				(timer >= 270.0f && timer <= 279.0f) ||
				(timer >= 450.0f && timer <= 459.0f))
			{
				pose = 0;
				leftScroll+=2;
				Assets.batch.draw(Assets.scrollSprite, Assets.scrollSprite.getWidth()-182, 0 - (Assets.scrollSprite.getHeight()/2) + shake, shake + Assets.scrollSprite.getWidth(), shake + Assets.scrollSprite.getHeight());
				dragX = 0;
			}
			
			if ((timer >= 180.0f && timer <= 189.0f) ||
				(timer >= 360.0f && timer <= 369.0f) ||
				(timer >= 540.0f && timer <= 549.0f))
			{
				pose = 1;
				// dragX slides the scroll sprite left by 1.5 units per frame inside these 10-frame
				// windows, up to 15 units; the start windows reset it to 0.
				dragX-=1.5f;
	
				Assets.batch.draw(Assets.scrollSprite, ((182+dragX)) - (Assets.scrollSprite.getWidth()/2) - shake, 0 - (Assets.scrollSprite.getHeight()/2) + shake, shake + Assets.scrollSprite.getWidth(), shake + Assets.scrollSprite.getHeight());
				leftScroll = 0;
			}
	
			if ((timer >= 90 && timer <= 180) ||
				(timer >= 270 && timer <= 360) ||
				(timer >= 450 && timer <= 540) ||
				(timer >= 630 && timer <= 720))
			{
				pose = 0;
				// bgScroll falls by 0.352 per frame, raising the first ground layer by about 32
				// units over a 91-frame window, and it returns to 0 only when timer wraps.
				bgScroll-=0.352f;
				Assets.batch.draw(Assets.groundA, 0 - (Assets.groundA.getWidth()/2), 0-bgScroll - Assets.groundA.getHeight() + 104, fade + Assets.groundA.getWidth(), fade + Assets.groundA.getHeight());
				Assets.batch.draw(Assets.groundB, 0 - Assets.groundB.getWidth()/2, 0 - Assets.groundB.getHeight()/2, Assets.groundB.getWidth(), Assets.groundB.getHeight());
			}
		}
		else shake = 0;
			
		// The wrap happens after this frame's layers are drawn, so frame 720 still shows the last
		// ground window.
		if (timer >= 720)
		{
			timer = 0;
			bgScroll = 0;
		}

		// Advances the scripted timeline. It must run before the switchScreen check because it
		// raises that flag on the frame the sequence ends or the screen is touched.
		new GameSetup(elapsedTime);
		
		// The static flag is cleared first. The batch is ended here because the return skips the
		// end call below, and SpriteBatch.begin throws if a batch is left drawing. dispose is
		// called directly because Game.setScreen only hides this screen.
		if (switchScreen)
		{
			switchScreen = false;
			Assets.batch.end();
			game.setScreen(new ModeSelectScreen(game));
			dispose();
			return;
		}

		// While scrolling, cloud A moves about 1.81 units right (7.7 * 0.235) and 0.92 up per
		// frame. Cloud B moves 2.82 units left (6 * 0.47) and 1.175 down.
		if (scrolling)
		{
			moveX += 0.235f;
			moveY += 0.47f;
		}
		if (!endPhase)
		{
			Assets.batch.draw(Assets.cloudA, -141+(moveX*7.7f), -12+(moveX*3.9f), fade + Assets.cloudA.getWidth(), fade + Assets.cloudA.getHeight());
			Assets.batch.draw(Assets.cloudB, -67-(moveY*6f), -81-(moveY*2.5f), fade + Assets.cloudB.getWidth(), fade + Assets.cloudB.getHeight());
		}
		// The title is drawn at 1 / 1.4 of its size, and subtracting half that width (w / 2.8)
		// centres it. Its bottom sits half its drawn height above -104, the lower edge of the
		// 208-unit view.
		if (!endPhase)		
			Assets.batch.draw(AssetNames.titleFrame, -(AssetNames.titleFrame.getRegionWidth() / 2.8f), AssetNames.titleFrame.getRegionHeight() / 2.8f + -104, AssetNames.titleFrame.getRegionWidth() / 1.4f, AssetNames.titleFrame.getRegionHeight() / 1.4f);
		if (showSprite)
			Assets.batch.draw(AssetNames.spriteFrame, -(AssetNames.spriteFrame.getRegionWidth() / 2), -(AssetNames.spriteFrame.getRegionHeight() / 2), (AssetNames.spriteFrame.getRegionWidth()), (AssetNames.spriteFrame.getRegionHeight()));
		if (endPhase)
		{
			// -182, -104 is the lower-left corner of the 364 by 208 view around the origin, so the
			// banner is anchored there.
			Assets.batch.draw(Assets.endBanner, -182, -104, Assets.endBanner.getWidth(), Assets.endBanner.getHeight());
			Assets.batch.draw(AssetNames.radiantFrame, 0 - (AssetNames.radiantFrame.getRegionWidth()/2), AssetNames.radiantFrame.getRegionHeight() - 120, AssetNames.radiantFrame.getRegionWidth(), AssetNames.radiantFrame.getRegionHeight());
		}
		if (finale)
			Assets.batch.draw(AssetNames.finaleFrame, -shake - (AssetNames.finaleFrame.getRegionWidth() / 2), shake - (AssetNames.finaleFrame.getRegionHeight() / 2), shake * (shake / 2) + AssetNames.finaleFrame.getRegionWidth(), shake * (shake / 3) + AssetNames.finaleFrame.getRegionHeight());
		// The footer is drawn last on every frame, so it stays above every other layer.
		Assets.batch.draw(Assets.footer, 0 - (Assets.footer.getWidth()/2), 0 - (Assets.footer.getHeight()/2), Assets.footer.getWidth(), Assets.footer.getHeight());
		Assets.batch.end();
	}

	@Override
	public final void dispose() 
	{
		// Releases six textures held in Assets for this screen; render returns right after calling
		// this.
		Assets.frames211Texture.dispose();
		Assets.firstCreditTexture.dispose();
		Assets.radiantLaserTexture.dispose();
		Assets.holeSmallTexture.dispose();
		Assets.soundtracksTexture.dispose();
		Assets.secondCreditTexture.dispose();
	}

	@Override
	public final void show() { }
	
	/**
	 * The viewport is updated without centring the camera, so the world origin stays at the screen
	 * centre, which the centred draw coordinates rely on.
	 */
	@Override
	public final void resize(int width, int height) { Assets.viewport.update(width, height); }
	
	@Override
	public final void pause() { }
	
	@Override
	public final void resume() { }
	
	@Override
	public final void hide() { }
}
