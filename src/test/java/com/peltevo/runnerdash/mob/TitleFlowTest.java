/*
 * Follows the start of the game: the loading splash, the title splash, the title sequence and its
 * hand-off to mode select, by touch or by its 12-second limit. It also calls the title timeline
 * directly at chosen times. The screens package's splash and title classes are used here, apart
 * from the loading splash.
 */
package com.peltevo.runnerdash.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.peltevo.runnerdash.mob.assets.AssetNames;
import com.peltevo.runnerdash.mob.effects.ParticleOverlay;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;
import com.peltevo.runnerdash.mob.screens.GameSetup;
import com.peltevo.runnerdash.mob.screens.SplashScreen;
import com.peltevo.runnerdash.mob.screens.TitleScreen;
import com.peltevo.runnerdash.mob.select.ModeSelectScreen;
import org.junit.Test;

public class TitleFlowTest extends HeadlessGame {

	private void leaveLoadingSplash() {
		// Moving the start time back 1600 ms makes the next frame see enough elapsed time to leave
		// the loading splash.
		Assets.startMillis -= 1600;
		frames(1);
	}

	@Test
	public void loadingSplashWaitsThenHandsOverToTheTitleSplash() {
		// After three frames the noise has played exactly once and the particle emitter is active.
		frames(3);
		assertTrue(screen() instanceof com.peltevo.runnerdash.mob.splash.SplashScreen);
		verify(sound("_AT_DFX_NOISE_06 (2)"), times(1)).play(anyFloat());
		assertTrue(ParticleOverlay.particleEffect.getEmitters().first().getActiveCount() > 0);
		leaveLoadingSplash();
		assertTrue(screen() instanceof SplashScreen);
		// The hand-off sets endReached, clears loadingDone and starts the title music.
		assertTrue(Assets.endReached);
		assertFalse(Assets.loadingDone);
		verify(GameScreen.titleMusic, atLeastOnce()).play();
	}

	@Test
	public void titleSplashSetsSwitchingToNextAfter60Frames() {
		leaveLoadingSplash();
		// Cleared first, so the assertion below shows that the splash itself sets it on the frame
		// it switches.
		SplashScreen.switchingToNext = false;
		// 59 frames are not enough; the 60th frame switches to the title.
		frames(59);
		assertTrue(screen() instanceof SplashScreen);
		frames(1);
		assertTrue(screen() instanceof TitleScreen);
		assertTrue(SplashScreen.switchingToNext);
	}

	private void reachTitleSequence() {
		leaveLoadingSplash();
		frames(60);
		// Reset so the title sequence's timing counts from this point.
		TitleScreen.elapsedTime = 0;
	}

	@Test
	public void titleSequenceGoesToTheModeSelectOnATouch() {
		reachTitleSequence();
		frames(10);
		assertTrue(screen() instanceof TitleScreen);
		// The first credit shows whole, not as its one-pixel frame.
		assertEquals(Assets.firstCreditTexture.getWidth(), AssetNames.spriteFrame.getRegionWidth());
		// A touch at height 100 switches to mode select: the selector sound plays, the title music
		// stops and two other musics start.
		leave(() -> touch(100));
		assertTrue(screen() instanceof ModeSelectScreen);
		verify(sound("_selectorGOOD")).play(anyFloat());
		verify(GameScreen.titleMusic).stop();
		verify(GameScreen.howToPlayMusic).play();
		verify(GameScreen.heartbeatMusic).play();
	}

	@Test
	public void titleSequenceGoesToTheModeSelectOnItsOwnAt12Seconds() {
		reachTitleSequence();
		// 710 frames is about 11.83 s, still under 12 s. Twelve more frames make 722, about 12.03
		// s, past it.
		frames(710);
		assertTrue(screen() instanceof TitleScreen);
		frames(12);
		assertTrue(screen() instanceof ModeSelectScreen);
	}

	@Test
	public void timelineFiresEachStepInsideItsWindow() {
		// Both flags are static, so they are cleared before checking what each timeline call sets.
		TitleScreen.scrolling = false;
		TitleScreen.endPhase = false;
		// Each GameSetup built with a time runs the timeline step for that moment directly,
		// without rendering a screen. At 4.3 s nothing has happened yet.
		new GameSetup(4.3f);
		assertFalse(TitleScreen.scrolling);
		// At 4.42 s scrolling and compact are set and one sound plays.
		new GameSetup(4.42f);
		assertTrue(TitleScreen.scrolling && TitleScreen.compact);
		verify(sound("_laserfuck")).play(anyFloat());
		new GameSetup(6.01f);
		assertTrue(TitleScreen.showSprite);
		new GameSetup(9.51f);
		assertTrue(TitleScreen.endPhase);
		// At 11.01 s the finale replaces the end phase and sets pose 2, and the sequence still
		// does not switch screens.
		new GameSetup(11.01f);
		assertTrue(TitleScreen.finale);
		assertFalse(TitleScreen.endPhase);
		assertEquals(2, TitleScreen.pose);
		assertFalse(TitleScreen.switchScreen);
	}
}
