/*
 * Tests a running level: auto-running and camera sections, jumps and bounces, block and goal
 * contacts, enemies, score transfer, life loss and the time limit. Most tests first render one
 * frame of a fresh run. They then set Player and HudState statics directly, or move the runner's
 * Box2D body, and either render frames or call world.step and the player's update themselves.
 */
package com.peltevo.runnerdash.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.atMost;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;
import com.peltevo.runnerdash.mob.gameplay.sprites.enemies.EnemySprite;
import com.peltevo.runnerdash.mob.hud.HudOverlay;
import com.peltevo.runnerdash.mob.hud.HudState;
import com.peltevo.runnerdash.mob.level.CollisionListener;
import com.peltevo.runnerdash.mob.player.Player;
import com.peltevo.runnerdash.mob.screens.TitleScreen;
import com.peltevo.runnerdash.mob.ui.HudPanel;
import org.junit.Test;

public class RunTest extends HeadlessGame {

	/** Starts a run as the level intro does, with three lives in normal mode. */
	static void startRun(AssetRegistry game) {
		// Without this flag, showing a GameScreen sends the game back to the title instead, as the
		// second test shows.
		com.peltevo.runnerdash.mob.screens.SplashScreen.switchingToNext = true;
		Assets.hardMode = false;
		Assets.introPlayed = false;
		HudState.livesLeft = 3;
		HudState.section = 0;
		HudState.attempts = 0;
		game.setScreen(new GameScreen(game));
	}

	private static Body body() {
		return Player.body;
	}

	/**
	 * Sets the position and velocity together, so each case starts from a known motion whatever
	 * the previous frames left.
	 */
	private static void place(float x, float y, float vx, float vy) {
		body().setTransform(x, y, 0);
		body().setLinearVelocity(vx, vy);
	}

	/**
	 * Advances the physics world alone, bypassing the screen's render. Contacts still reach the
	 * collision listener.
	 */
	private static void step(int count) {
		for (int i = 0; i < count; i++) {
			GameScreen.world.step(1 / 46f, 6, 2);
		}
	}

	/**
	 * Layer 1 of the tiled map holds the breakable blocks. A cell whose tile is null has been
	 * broken.
	 */
	private static TiledMapTileLayer.Cell blockCell(int column, int row) {
		return ((TiledMapTileLayer) GameScreen.map.getLayers().get(1)).getCell(column, row);
	}

	@Test
	public void runnerRunsByItselfTheCameraFollowsBySectionsAndATouchJumps() {
		// Cleared first, so the deletion checked comes from this run's setup.
		clearInvocations(Gdx.gl);
		startRun(game);
		// The font that a run loads is released at once.
		verify(Gdx.gl, atLeastOnce()).glDeleteTexture(anyInt());
		frames(60);
		// After 60 frames with no input the runner has moved past 1.2 m by itself.
		assertTrue(body().getPosition().x > 1.2f);
		assertEquals("3", HudOverlay.livesLabel.getText().toString());
		assertEquals("00 (555)", HudOverlay.stageLabel.getText().toString());
		// Waits up to 300 frames for the first section change, then checks where the camera has
		// settled.
		for (int i = 0; i < 300 && HudState.section == 0; i++) {
			frames(1);
		}
		assertEquals(1, HudState.section);
		assertEquals(1.69f, GameScreen.camera.position.x, 0.001f);
		assertNotNull(HudPanel.timer.getStage());

		frames(30);
		// The body's y in metres times 100 gives pixels, the unit jumpHeightLimit is kept in.
		assertTrue(body().getPosition().y * 100 <= Assets.jumpHeightLimit);
		// A touch at height 300 gives the body an upward velocity and plays the jump sound.
		touch(300);
		assertTrue(body().getLinearVelocity().y > 0);
		verify(sound("_1_jump"), atLeastOnce()).play(anyFloat());
	}

	@Test
	public void showingARunWithoutTheTitleSplashGoesBackToTheTitle() {
		com.peltevo.runnerdash.mob.screens.SplashScreen.switchingToNext = false;
		game.setScreen(new GameScreen(game));
		assertTrue(screen() instanceof TitleScreen);
	}

	@Test
	public void aBounceOnlyStartsFromTheAllowedHeights() {
		startRun(game);
		frames(1);
		HudState.section = 0;
		// At 0.65 m in anim state 3 a bounce starts, with an upward speed above 3. At 0.8 m none
		// does.
		place(1f, 0.65f, 0, 0);
		Player.animState = 3;
		Player.handleBounce();
		assertTrue(body().getLinearVelocity().y > 3);

		place(1f, 0.8f, 0, 0);
		Player.animState = 3;
		Player.handleBounce();
		assertEquals(0, body().getLinearVelocity().y, 0);

		// In section 95 a runner at 0.2 m gets no bounce and loses a life, 3 to 2. At 0.5 m the
		// bounce starts again.
		HudState.section = 95;
		place(1f, 0.2f, 0, 0);
		Player.handleBounce();
		assertEquals(0, body().getLinearVelocity().y, 0);
		assertEquals(2, HudState.livesLeft);
		place(1f, 0.5f, 0, 0);
		Player.handleBounce();
		assertTrue(body().getLinearVelocity().y > 3);

		// Autoplay bounces a runner pushed back above 0.40.
		HudState.section = 0;
		// A negative x velocity simulates being pushed back. Here the bounce comes from the
		// player's update, not from a direct handleBounce call.
		place(1f, 0.5f, -1, 0);
		Player.animState = 4;
		GameScreen.player.update(1 / 60f);
		assertTrue(body().getLinearVelocity().y > 3);
	}

	@Test
	public void withoutManualControlTheJumpSoundComesOnlyWithARandomBounce() {
		startRun(game);
		Assets.manualControl = false;
		frames(60);
		// Restored before the verify, because the flag is static and the next test expects manual
		// control.
		Assets.manualControl = true;
		verify(sound("_1_jump"), atMost(10)).play(anyFloat());
	}

	@Test
	public void blocksAndTheGoalReactToTheRunnersContacts() {
		startRun(game);
		frames(1);
		assertNotNull(blockCell(22, 3).getTile());
		// Moving up at 3 m/s from under column 22 row 3, ten steps are enough to break that block
		// and play the brick sound.
		place(5.85f, 0.55f, 0, 3);
		step(10);
		assertNull(blockCell(22, 3).getTile());
		verify(sound("_1_brick")).play(anyFloat());

		// The block in column 23 is a win block: breaking it adds 25 to the pending score and
		// plays the win sound.
		place(6.11f, 0.55f, 0, 3);
		step(10);
		assertNull(blockCell(23, 3).getTile());
		assertEquals(25, Assets.pendingScore);
		verify(sound("_win"), atLeastOnce()).play(anyFloat());

		assertFalse(CollisionListener.hitFlag);
		// Running right into the goal near the end of the level raises the hit flag. It is cleared
		// again because it is static.
		place(228.9f, 0.32f, 2, 0);
		step(20);
		assertTrue(CollisionListener.hitFlag);
		CollisionListener.hitFlag = false;
	}

	@Test
	public void aWinBlocksBonusReachesTheScore() {
		startRun(game);
		frames(1);
		HudOverlay.score = 0;
		// Over 30 frames the pending 25 moves into the score, which the label shows padded to five
		// digits.
		Assets.pendingScore = 25;
		frames(30);
		assertEquals(25, (int) HudOverlay.score);
		assertEquals(0, Assets.pendingScore);
		assertEquals("00025", HudOverlay.scoreLabel.getText().toString());
	}

	@Test
	public void enemiesWakeNearTheRunnerAndTurnOnContact() {
		startRun(game);
		frames(1);
		// Enemies 3 and 4 from the level's list. The first starts inactive.
		EnemySprite first = GameScreen.levelObjects.getEnemies().get(3);
		EnemySprite second = GameScreen.levelObjects.getEnemies().get(4);
		assertFalse(first.body.isActive());
		// Both the runner and the camera are moved next to the enemy, so the frame that follows
		// wakes it.
		place(first.getX() - 0.5f, 0.32f, 0, 0);
		GameScreen.camera.position.x = body().getPosition().x;
		frames(1);
		assertTrue(first.body.isActive());

		// The second enemy is placed 0.3 m to the right and the two are moved toward each other.
		// Their contact must exactly negate the first enemy's x velocity.
		second.body.setTransform(first.body.getPosition().x + 0.3f, first.body.getPosition().y, 0);
		second.body.setActive(true);
		first.body.setLinearVelocity(1, 0);
		second.body.setLinearVelocity(-1, 0);
		float before = first.velocity.x;
		step(20);
		assertEquals(-before, first.velocity.x, 0);
	}

	@Test
	public void steppingOnEitherEnemyGroundsTheRunnerWhicheverFixtureComesFirst() {
		startRun(game);
		frames(1);
		Fixture runner = body().getFixtureList().first();
		// Enemies 0 and 3 are each tried as fixture A and as fixture B. grounded is cleared before
		// each so that every contact has to set it again.
		for (int index : new int[] {0, 3}) {
			Fixture enemy = GameScreen.levelObjects.getEnemies().get(index).body.getFixtureList().first();
			for (Fixture[] pair : new Fixture[][] {{runner, enemy}, {enemy, runner}}) {
				Player.grounded = false;
				Contact contact = mock(Contact.class);
				when(contact.getFixtureA()).thenReturn(pair[0]);
				when(contact.getFixtureB()).thenReturn(pair[1]);
				new CollisionListener().beginContact(contact);
				assertTrue(Player.grounded);
				assertEquals(4, Player.state);
			}
		}
	}

	@Test
	public void aFallCostsOneLifeAndTheRunnerGoesOnFromTheGroundASectionBack() {
		startRun(game);
		// Runs up to 900 frames until the first life is lost.
		for (int i = 0; i < 900 && HudState.livesLeft == 3; i++) {
			frames(1);
		}
		assertEquals(2, HudState.livesLeft);
		// 120 frames later no further life is lost. The run is in section 3, on the ground at
		// about 0.325 m, and moving forward.
		frames(120);
		assertEquals(2, HudState.livesLeft);
		assertEquals(3, HudState.section);
		assertEquals(0.325f, body().getPosition().y, 0.01f);
		assertTrue(body().getLinearVelocity().x > 0);
	}

	@Test
	public void fallingIntoAGapCostsALifeUnlessAResetIsPending() {
		startRun(game);
		frames(1);
		Player.pendingReset = false;
		// Just below the ground with a state time of 0.5 s, one update costs a life and puts the
		// runner back at 0.32 m.
		place(8f, -0.1f, 0, 0);
		Player.stateTime = 0.5f;
		GameScreen.player.update(1 / 60f);
		assertEquals(2, HudState.livesLeft);
		assertEquals(0.32f, body().getPosition().y, 0.001f);

		// With a reset pending, the same fall costs no life and clears the flag.
		Player.pendingReset = true;
		place(8f, -0.1f, 0, 0);
		Player.stateTime = 0.5f;
		GameScreen.player.update(1 / 60f);
		assertEquals(2, HudState.livesLeft);
		assertFalse(Player.pendingReset);

		// With no lives left, the same fall kills the runner.
		HudState.livesLeft = 0;
		place(8f, -0.1f, 0, 0);
		GameScreen.player.update(1 / 60f);
		assertTrue(Player.dead);
	}

	@Test
	public void theSecondsCountDownAndTimeUpEndsTheRun() {
		startRun(game);
		frames(1);
		HudOverlay.secondsLeft = 1;
		// From 1 second left, one 1-second update reaches 0 without time being up. Only a second
		// update makes isTimeUp true, and the next player update then kills the runner with anim
		// state 7.
		HudOverlay.update(1f);
		assertEquals(0, (int) HudOverlay.secondsLeft);
		assertFalse(HudOverlay.isTimeUp());
		HudOverlay.update(1f);
		assertTrue(HudOverlay.isTimeUp());
		GameScreen.player.update(1 / 60f);
		assertTrue(Player.dead);
		assertEquals(7, Player.animState);
	}
}
