/*
 * Advances the game by one frame inside the constructor and is given the frame's delta. It builds
 * a GameSetup and a JumpController, then steps the Box2D world with a fixed time step; after an
 * explosion it switches to a much smaller step. It then updates the player, the enemies and
 * HudOverlay, positions the camera, and refreshes the HUD labels. It also moves pending points
 * into the score, tracks the best score, and plays one-shot sounds. At the end it adds upward
 * impulses to the player's body based on its current and previous states.
 */
package com.peltevo.runnerdash.mob.player.jump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.player.Player;
import com.peltevo.runnerdash.mob.gameplay.sprites.enemies.EnemySprite;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;
import com.peltevo.runnerdash.mob.hud.HudOverlay;
import com.peltevo.runnerdash.mob.hud.HudState;
import com.peltevo.runnerdash.mob.level.CollisionListener;
import com.peltevo.runnerdash.mob.assets.AssetNames;
import com.peltevo.runnerdash.mob.screens.GameSetup;

public final class GameUpdater {
		
	public GameUpdater(float delta) {
		// stepCount is reset to 0 at the start of every update.
		Assets.stepCount = 0;
		new GameSetup();
		new JumpController();
		// The world step ignores delta and always uses 6 velocity and 2 position iterations.
		if (Player.exploded!=true)GameScreen.world.step(0.02173913f, 6, 2);
		else {
		if (Player.getStateTime()>1.1f) {
		Player.forceJumpFrame=true;
		// Once the exploded player's stateTime passes 1.1, the much smaller step slows the
		// physics, and forceJumpFrame is set.
		GameScreen.world.step(0.0013333333f ,6,2);
		
		}else {
		GameScreen.world.step(0.02173913f, 6, 2);
		}}
		
		GameScreen.player.update(delta);
	
		for (EnemySprite enemy : GameScreen.levelObjects.getEnemies()) {
		enemy.update(delta);
		// enemies spawning
		if (enemy.getX()<GameScreen.player.getX() + 0.92f) {
		enemy.body.setActive(true);
		}
		}
		HudOverlay.update(delta);
	
	if(Player.animState != 7 || Player.animState != 8) {
	    new CollisionListener();
	// In landscape the camera y is pinned at 0.63 every frame, and zoom is forced to 0.61 outside
	// hard mode.
	if(Assets.portraitMode!=true) {
			if(!Assets.hardMode) {
				GameScreen.camera.zoom=0.61f;
				GameScreen.camera.update();
			}
			GameScreen.camera.position.y=0.63f;
		} else {
			// In portrait, the camera y is reset to 0.63 when the body is outside 0.63–1.03.
			// Inside that band it is reset only when UP was just pressed or the body is above
			// 0.86; otherwise it keeps its value.
			if(0.63f<Player.body.getPosition().y && Player.body.getPosition().y<1.03f) {
				if(Gdx.input.isKeyJustPressed(Keys.UP) || Player.body.getPosition().y>0.86f) {
					GameScreen.camera.position.y = 0.63f;
				}
			}else {
				GameScreen.camera.position.y = 0.63f;
			}
			
			if(!Assets.hardMode) {
				GameScreen.camera.zoom = 0.61f;
				GameScreen.camera.update();
			}
			// The camera follows the player's x from 75% progress on, while the renderer switches
			// the portrait HUD panel at 72%.
			if (Assets.progress*100>=75f) {
			GameScreen.camera.position.x = Player.body.getPosition().x;
			}
		}
	}

		if (Player.state == 4) {
		Player.fallCounter++;
		}
		if (Player.state == 4) {
		Player.fallCounter++;
		}
		if(Assets.portraitMode) {
		   HudOverlay.livesLabel.setText(String.format("%d", HudState.livesLeft));
		 
		}else {
	    HudOverlay.livesLabel.setText(String.format("%01d", HudState.livesLeft));
		}
	    	
	    // For example, section 3 with 45 seconds left gives "03 (045)".
	    HudOverlay.stageLabel.setText(String.format("%02d", HudState.section)+String.format(" (%03d", HudOverlay.secondsLeft)+")");
	    HudOverlay.bestScoreLabel.setText(String.format("%05d",HudOverlay.bestScore));
	    
	    
	   // The transfer runs only if it keeps the score at or under 99999. Each frame moves one
	   // point, plus a second when exactly one would remain: pending 3 becomes 2, while pending 2
	   // becomes 0.
	   if((Assets.pendingScore + HudOverlay.score <= 99999) && Assets.pendingScore!=0) {
	    do {
	      	HudOverlay.score++;
	      	Assets.pendingScore--;
	    } while(Assets.pendingScore == 1 );
	    }
	    
	    // idleFrames counts frames after the game starts and is reset whenever the player's
	    // stateTime exceeds 0.12.
	    if(AssetRegistry.gameStarted)AssetRegistry.idleFrames++;
	    if(Player.getStateTime()>0.12f)AssetRegistry.idleFrames=0;
	 
		HudOverlay.scoreLabel.setText(String.format("%05d",HudOverlay.score));
		
	   // Reaching the target raises it to the current score and sets newBestScore, which the
	   // renderer reads.
	   if(HudOverlay.score >= HudOverlay.bestScore) {
	    HudState.newBestScore = true;
	    HudOverlay.bestScore = HudOverlay.score;
	    
	   }else {
	    HudState.newBestScore  =false;
	    }

	    
	    // The camera is updated after all the changes above, so the map renderer's view matches
	    // this frame's camera.
	    GameScreen.camera.update();
	    GameScreen.mapRenderer.setView(GameScreen.camera);
		// runMusic is stopped on every frame except when the state is 2 and animState is 4.
		if (Player.state != 2 || Player.animState != 4) {
		GameScreen.runMusic.stop();
		}
		
		// The falling sound is played on each frame where both conditions hold, at half the sound
		// volume.
		if ((Player.animState == 9) && (Player.state == 13)) {
		 AssetRegistry.assets.get(AssetNames.fxDir + "_2_falling." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume/2f);
		}
		
		// This fires once the body's y drops below 0.32. warningPlayed is set even when the sound
		// is skipped because death or game-over music is playing, so it will not play later.
		if ((int)(Player.body.getPosition().y * 100) < 32 && !AssetRegistry.warningPlayed) {
		if (!GameScreen.deathMusic.isPlaying() && !GameScreen.gameOverMusic.isPlaying()) {
		AssetRegistry.assets.get(AssetNames.fxDir + "_stocazzo." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume/2f);
		}
		AssetRegistry.warningPlayed = true;
		}
		// The landing sound plays at a third of the volume once the landing frame shows, then
		// landingLocked is cleared so it does not repeat.
		if ((Player.landingLocked == true) && (Player.exploded!=true)){
		if (Player.currentRegion==Player.landRegion) {
		AssetRegistry.assets.get(AssetNames.fxDir + "_1_jumper." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume/3f);
		Player.landingLocked = false;
		}
		}
		
		// poseChangeFrames counts consecutive frames with stateTime exactly 0, and any other frame
		// resets it.
		if (Player.stateTime == 0 ) {
		Player.poseChangeFrames = Player.poseChangeFrames + 1;
		}else {
		Player.poseChangeFrames = 0;
		}
		
		// extra upward impulse while falling straight after a jump
		if (Player.prevAnimState == 2 && Player.animState == 2 && Player.prevState == 2 && Player.state == 3 && (int)Player.poseChangeFrames>3) {
	     Player.body.applyLinearImpulse(new Vector2(0, 3.29f), Player.body.getWorldCenter(), true);
	     }
	    
		// This needs poseChangeFrames 0, so it never fires in the same frame as the impulse above.
		if((Player.prevAnimState == 2 && Player.animState == 2 && Player.prevState == 2 && Player.state == 3) && (int)Player.stateTime>4 && (int)Player.poseChangeFrames <= 0)Player.body.applyLinearImpulse(new Vector2(0, 3.3f), Player.body.getWorldCenter(), true);
	
	}
	}
