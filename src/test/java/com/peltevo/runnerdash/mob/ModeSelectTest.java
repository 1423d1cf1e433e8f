/*
 * Drives the mode select screen by touch height or by waiting, and checks the lives, the hard mode
 * flag and the level intro that follow. The last test carries on into the intro's hand-off to the
 * run, including its sound and music calls.
 */
package com.peltevo.runnerdash.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.peltevo.runnerdash.mob.gameplay.GameScreen;
import com.peltevo.runnerdash.mob.hud.HudState;
import com.peltevo.runnerdash.mob.intro.LevelIntroScreen;
import com.peltevo.runnerdash.mob.select.ModeSelectScreen;
import org.junit.Test;

public class ModeSelectTest extends HeadlessGame {

	/**
	 * Sets the static flags the screen reads, the way the title flow would have left them.
	 */
	private void openModeSelect() {
		// The title splash has run before the mode select, as in the game.
		com.peltevo.runnerdash.mob.screens.SplashScreen.switchingToNext = true;
		// No touch has picked a mode yet, as in a new game.
		Assets.touchHeld = false;
		game.setScreen(new ModeSelectScreen(game));
		// Cleared after setScreen, so the lives asserted later come from the pick and not from
		// show or an earlier test.
		HudState.livesLeft = 0;
	}

	@Test
	public void touchOnTheUpperHalfPicksThreeLivesInNormalMode() {
		openModeSelect();
		frames(40);
		// At height 50 of 416 the touch lands in the upper half. The 40 frames before it and 58
		// after it are not enough for the screen to switch.
		touch(50);
		frames(58);
		assertTrue(screen() instanceof ModeSelectScreen);
		// Rendering continues until the switch, which must delete a texture and draw nothing
		// afterwards.
		leave(() -> frames(1));
		assertTrue(screen() instanceof LevelIntroScreen);
		assertEquals(3, HudState.livesLeft);
		assertFalse(Assets.hardMode);
	}

	@Test
	public void touchOnTheLowerHalfPicksOneLifeInHardMode() {
		openModeSelect();
		// At height 400 the touch lands in the lower half. Here it comes on the first frame, and
		// 60 frames later the intro is already showing.
		touch(400);
		frames(60);
		assertTrue(screen() instanceof LevelIntroScreen);
		assertEquals(1, HudState.livesLeft);
		assertTrue(Assets.hardMode);
	}

	@Test
	public void withoutATouchItPicksAloneOnceTheTempoPasses32() {
		openModeSelect();
		// 440 frames is about 7.3 s: the screen has not switched by itself yet, but the selector
		// sound has already played.
		frames(440);
		assertTrue(screen() instanceof ModeSelectScreen);
		verify(sound("_selectorGOOD"), atLeastOnce()).play(anyFloat());
		// 70 more frames, about 8.5 s in total, and the automatic pick has happened.
		frames(70);
		assertTrue(screen() instanceof LevelIntroScreen);
		// Only the range of the section picked without a touch is checked, not its exact value.
		assertTrue(HudState.section >= 5 && HudState.section <= 79);
	}

	@Test
	public void levelIntroStartsTheRunOnceLoadingIsDone() {
		openModeSelect();
		touch(50);
		// Set right after the pick, before the intro's frames run.
		LevelIntroScreen.level = 0;
		LevelIntroScreen.stepSize = 64;
		frames(60);
		frames(5);
		verify(sound("_mikeSWASH_2"), atLeastOnce()).play(anyFloat());
		Assets.endReached = false;
		// Moving the start time back 1500 ms puts the intro's elapsed-time check past its
		// threshold on the next frame. endReached still being false keeps the intro on screen.
		Assets.startMillis -= 1500;
		frames(1);
		assertTrue(screen() instanceof LevelIntroScreen);
		verify(sound("_Explosion 03_"), never()).play(anyFloat());
		// With the end flag set, the next switch happens. It plays the explosion once, stops the
		// how-to-play music and starts the intro music.
		Assets.endReached = true;
		leave(() -> frames(1));
		assertTrue(screen() instanceof GameScreen);
		verify(sound("_Explosion 03_")).play(anyFloat());
		verify(GameScreen.howToPlayMusic, atLeastOnce()).stop();
		verify(GameScreen.levelIntroMusic, atLeastOnce()).play();
	}
}
