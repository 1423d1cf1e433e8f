/*
 * Covers the ways a run ends: an explosion leading to game over and a restart, reaching the last
 * section, losing the last life through the title screens back to mode select, and resizing during
 * a run. Each test starts from RunTest.startRun, sets static flags directly and counts frames
 * until the expected screen appears.
 */
package com.peltevo.runnerdash.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.Texture;
import com.peltevo.runnerdash.mob.gameover.GameOverScreen;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;
import com.peltevo.runnerdash.mob.hud.HudState;
import com.peltevo.runnerdash.mob.intro.LevelIntroScreen;
import com.peltevo.runnerdash.mob.level.CollisionListener;
import com.peltevo.runnerdash.mob.player.Player;
import com.peltevo.runnerdash.mob.select.ModeSelectScreen;
import com.peltevo.runnerdash.mob.title.SplashScreen;
import com.peltevo.runnerdash.mob.title.TitleScreen;
import org.junit.Test;

public class RunEndTest extends HeadlessGame {

	@Test
	public void anExplodedEndShowsGameOverAndATouchOnThePlacedPanelStartsANewRun() {
		RunTest.startRun(game);
		// Kept so that after game over the test can check the run's sheet was disposed, which
		// libGDX marks by a zero handle.
		Texture sheet = ((GameScreen) screen()).getAtlas().getTextures().first();
		frames(1);
		// The hit flag is up for one frame only, so exactly one collision is seen. It is cleared
		// because it is static and would carry into later frames.
		CollisionListener.hitFlag = true;
		frames(1);
		CollisionListener.hitFlag = false;
		assertEquals(8, Player.animState);
		verify(sound("_Explosion 03_"), atLeastOnce()).play(anyFloat());
		// After 140 frames the run is still showing. By 170 frames, game over is showing.
		frames(140);
		assertTrue(screen() instanceof GameScreen);
		frames(30);
		assertTrue(screen() instanceof GameOverScreen);
		verify(GameScreen.gameOverMusic, atLeastOnce()).play();
		// The run's sprite sheet is released with it.
		assertEquals(0, sheet.getTextureObjectHandle());

		// The first touch is ignored while the panel is still moving. After 600 frames the panel
		// has reached at least -16, and a second touch at the same height starts a new run.
		touch(200);
		assertTrue(screen() instanceof GameOverScreen);
		frames(600);
		assertTrue((int) Assets.panelY >= -16);
		touch(200);
		assertTrue(screen() instanceof GameScreen);
		assertEquals(3, Player.animState);
	}

	@Test
	public void reachingTheLastSectionEndsTheRunOnTheCongratulationsScreen() {
		RunTest.startRun(game);
		frames(1);
		// The level has 100 sections of 234 px; this run stands in section 98.
		HudState.section = HudState.attempts = 98;
		// Placed 1.5 m ahead of the camera at running height, so one frame carries the run into
		// section 99 and ends it.
		Player.body.setTransform(GameScreen.camera.position.x + 1.5f, 0.32f, 0);
		frames(1);
		assertEquals(99, HudState.section);
		assertTrue(Player.exploded);
		verify(sound("_mikeSWASH_2")).play(anyFloat());
		frames(170);
		assertTrue(screen() instanceof GameOverScreen);
	}

	@Test
	public void theLastLifeLostGoesThroughTheRetrySplashAndTheTitleOnceThenBackToTheModeSelect() {
		RunTest.startRun(game);
		frames(1);
		// With no lives left, the next loss goes to anim state 7. After 90 frames the game screen
		// still shows; 20 frames later the title package's splash does.
		HudState.livesLeft = 0;
		frames(90);
		assertEquals(7, Player.animState);
		assertTrue(screen() instanceof GameScreen);
		frames(20);
		assertTrue(screen() instanceof SplashScreen);
		verify(GameScreen.gameOverMusic, atLeastOnce()).play();

		leave(() -> frames(1));
		assertTrue(screen() instanceof TitleScreen);
		frames(70);
		// On the title package's TitleScreen a touch leads to a GameScreen, not to mode select.
		leave(() -> touch(200));
		assertTrue(screen() instanceof GameScreen);
		// Each of the two plays its noise once, at its sixtieth frame.
		verify(sound("_AT_DFX_NOISE_06 (2)"), times(2)).play(anyFloat());
		assertTrue(Assets.introPlayed);

		frames(110);
		// After 110 frames the screens package's TitleScreen is current, a different class from
		// the one in the title package. A touch at height 100 there opens mode select.
		assertTrue(screen() instanceof com.peltevo.runnerdash.mob.screens.TitleScreen);
		touch(100);
		assertTrue(screen() instanceof ModeSelectScreen);
		touch(50);
		frames(60);
		assertTrue(screen() instanceof LevelIntroScreen);
		assertEquals(3, HudState.livesLeft);
	}

	@Test
	public void resizingKeepsTheRunsView() {
		RunTest.startRun(game);
		frames(1);
		// With 3.64 by 2.08 world units, 800 px wide gives 800 * 2.08 / 3.64 ≈ 457 px high, so the
		// aspect ratio is kept and the world width does not change.
		screen().resize(800, 600);
		assertEquals(800, GameScreen.viewport.getScreenWidth());
		assertEquals(457, GameScreen.viewport.getScreenHeight());
		assertEquals(3.64f, GameScreen.viewport.getWorldWidth(), 0);
	}
}
