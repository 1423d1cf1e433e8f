/*
 * Draws one frame of the running level, with all work done in the constructor and all state read
 * from static fields of GameScreen, Assets, HudState, Player and HudOverlay. Unless the intro
 * music is playing, it clears the screen and draws the tile map. It then draws the player, the
 * enemies and the HUD images through the shared batch between begin and end, and advances a camera
 * zoom animation. After the batch ends it positions the HUD panel and draws the HUD stage. The
 * batch has to be ended before the stage draws. On the first call, flagged by
 * AssetRegistry.initStep, the camera is snapped to the player.
 */
package com.peltevo.runnerdash.mob.player.jump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.player.Player;
import com.peltevo.runnerdash.mob.gameplay.sprites.enemies.EnemySprite;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;
import com.peltevo.runnerdash.mob.hud.HudOverlay;
import com.peltevo.runnerdash.mob.hud.HudState;
import com.peltevo.runnerdash.mob.level.CollisionListener;
import com.peltevo.runnerdash.mob.assets.AssetNames;
import com.peltevo.runnerdash.mob.ui.HudPanel;
import com.peltevo.runnerdash.mob.screens.GameSetup;

public final class GameRenderer {

	
	/**
	 * Holds the warning image's y for the current frame, recomputed on each construction as
	 * cameraMinY minus 0.016.
	 */
	private static float labelY = 0;


	
	/**
	 * The frame-by-frame increment of the opening zoom animation; it grows by one each time
	 * zoomLevel is still 61 or below.
	 */
	public static int zoomStep = 0;

	/**
	 * The zoom in hundredths, so 21 gives a camera zoom of 0.21.
	 */
	static public int zoomLevel = 21;
	   
	   
	private static float targetX=0;
	
	public GameRenderer() {
		// While levelIntroMusic plays, only the clear colour is set and nothing is cleared or drawn that
		// frame.
		if (GameScreen.levelIntroMusic.isPlaying()) {
			Gdx.gl.glClearColor(0, 0, 0, 1);
		}else {
		
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		    Gdx.gl.glEnable(GL20.GL_BLEND);
		    Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		    Gdx.gl.glDisable(GL20.GL_BLEND);
			// The map is skipped once the player has exploded, while the player sprite below is
			// drawn in both cases.
			if(!Player.exploded)GameScreen.mapRenderer.render();
	    
	    
		// RENDER
		AssetRegistry.batch.begin();

		// render player
		GameScreen.player.draw(AssetRegistry.batch);

		if(!Player.exploded) {
		for (EnemySprite enemy : GameScreen.levelObjects.getEnemies()) {
			enemy.draw(AssetRegistry.batch);
		}
		}
	
		// Each HUD image is sized by dividing its pixel size by scaleBase plus 100, so changing
		// scaleBase rescales all of these images together.
		AssetRegistry.batch.draw(Assets.shadowLeft,GameScreen.camera.position.x - ((Assets.shadowLeft.getWidth()/2) / 20),  GameScreen.cameraMinY, (Assets.shadowLeft.getWidth()) / (Assets.scaleBase+100),  (Assets.shadowLeft.getHeight()) / (Assets.scaleBase+100));
		AssetRegistry.batch.draw(Assets.shadowRight,GameScreen.camera.position.x - (((Assets.shadowRight.getWidth())/2) / 162f),  GameScreen.cameraMinY, (Assets.shadowRight.getWidth()) / (Assets.scaleBase+100),  (Assets.shadowRight.getHeight()) / (Assets.scaleBase+100));

	
		// The active icon shows while respawnSecondsLeft is non-zero and respawnSecondsLeft-1 is at
		// most secondsLeft.
		if (HudState.respawnSecondsLeft!=0 && HudState.respawnSecondsLeft-1<=HudOverlay.secondsLeft) {
			AssetRegistry.batch.draw(AssetNames.activeIcon,GameScreen.camera.position.x-1.01f,  GameScreen.cameraMaxY , (AssetNames.activeIcon.getRegionWidth())/ (Assets.scaleBase+100) , (AssetNames.activeIcon.getRegionHeight())/ (Assets.scaleBase+100));
	  	} else {
	  		AssetRegistry.batch.draw(Assets.idleIcon,GameScreen.camera.position.x-1.01f,  GameScreen.cameraMaxY , (Assets.idleIcon.getWidth())/ (Assets.scaleBase+100) , (Assets.idleIcon.getHeight())/ (Assets.scaleBase+100));
	  	}
	
		
	labelY = GameScreen.cameraMinY - 0.016f;
	
	// The warning needs newBestScore, which GameUpdater sets once the score reaches the target,
	// and also respawnSecondsLeft-6 at most secondsLeft.
	if(HudState.newBestScore && HudState.respawnSecondsLeft-6<=HudOverlay.secondsLeft) {
	// The x offset is taken from markerRegion's width, not the warning's own. Dividing by -77
	// turns the subtraction into an addition, so the warning sits to the right of the camera's x.
	AssetRegistry.batch.draw(AssetNames.warningRegion, GameScreen.camera.position.x - AssetNames.markerRegion.getRegionWidth() / 2 / (-77f) ,labelY , AssetNames.warningRegion.getRegionWidth()/(Assets.scaleBase+100),AssetNames.warningRegion.getRegionHeight()/ (Assets.scaleBase+100));
		}
	
	AssetRegistry.batch.draw(Assets.hudRight, GameScreen.camera.position.x+0.95f,  GameScreen.cameraMaxY, (Assets.hudRight.getWidth()) / (Assets.scaleBase+100),  (Assets.hudRight.getHeight()) / (Assets.scaleBase+100));
	
	// In portrait mode the intro overlay waits for a section above zero; in landscape it shows for
	// the whole intro.
	if (!Player.exploded&&Assets.hardMode && ((Assets.portraitMode  && HudState.section>0) || !Assets.portraitMode ) ) {
	
	// The intro images and the progress bar use fixed world coordinates rather than
	// camera-relative ones; the bar's x follows Assets.progress.
	AssetRegistry.batch.draw(Assets.introTitle, Assets.introX, 0.01f, 2.26f, Assets.introHeight-0.02f);
	AssetRegistry.batch.draw(Assets.introSubtitle,  Assets.introX,  0, Assets.introWidth, Assets.introHeight);
	// Seek Bar
	AssetRegistry.batch.draw(AssetNames.progressRegion, Assets.progress+0.01f, 0, Assets.progressBarSize/100f, (Assets.progressBarSize+0.5f)/100);
	
	}
	
	// The marker is shown only while CollisionListener has not raised hitFlag.
	if (CollisionListener.hitFlag==false) {
	AssetRegistry.batch.draw(AssetNames.markerRegion,GameScreen.camera.position.x-AssetNames.markerRegion.getRegionWidth()/2 /(-73f),  GameScreen.cameraMinY , (AssetNames.markerRegion.getRegionWidth())/ (Assets.scaleBase+100) , (AssetNames.markerRegion.getRegionHeight())/(Assets.scaleBase+100));
	}
	
	if (!Assets.hardMode) {
		// The bottom bar uses bottomScale instead of scaleBase. The tutorial icon beside it is
		// centred on the camera and drawn until tutorialDone is set.
		AssetRegistry.batch.draw(Assets.bottomBar, GameScreen.camera.position.x-(Assets.bottomBar.getWidth()/2)/162f, 0.52f ,  (Assets.bottomBar.getWidth()) / (Assets.bottomScale+100),  (Assets.bottomBar.getHeight()) / (Assets.bottomScale+100));
	
	// tutorial
	if (!Assets.tutorialDone)AssetRegistry.batch.draw(AssetNames.playerIcon,GameScreen.camera.position.x-AssetNames.playerIcon.getRegionWidth()/2/(100f), GameScreen.camera.position.y-AssetNames.playerIcon.getRegionHeight()*3/(100f), AssetNames.playerIcon.getRegionWidth()/ (100f), AssetNames.playerIcon.getRegionHeight()/ (100f) );
	
	}
	
	// Holds while the camera x is at most 11.1, since 11.1 times 100 divided by 222 is 5.
	if((GameScreen.camera.position.x*100/222)<=5) {
	AssetRegistry.batch.draw(AssetNames.edgeMarker, GameScreen.camera.position.x - AssetNames.edgeMarker.getRegionWidth()/2/(100f) + 0f + GameScreen.ratio, GameScreen.camera.position.y-AssetNames.edgeMarker.getRegionHeight()/2 / (100f), AssetNames.edgeMarker.getRegionWidth()/(100f) , AssetNames.edgeMarker.getRegionHeight()/(100f));
	}
	
	
	// Starting from 21 with a step of 0, successive calls give 22, 24, 27, 31, 36, 42, 49 and 57,
	// so zoom rises from 0.22 to 0.57. On the ninth call the level reaches 66, and this branch
	// stops running after that.
	if (zoomLevel<=61) {
	zoomStep++;
	zoomLevel = zoomLevel + zoomStep;
	GameScreen.camera.zoom = zoomLevel / (100f);
	GameScreen.camera.update();
	}
	
	// From the ninth call onward, each call sets the zoom to 0.61, which overrides the 0.66
	// computed above.
	if (zoomStep>=9) {
	GameScreen.camera.zoom=0.61f;	
	GameScreen.camera.update();
	}
	
	// Sections up to 30 pass 1 as the first argument, and sections 31 to 59 pass section/31, which
	// is 1. From section 60 no GameSetup is made.
	if(HudState.section/31<=0) {
     if (HudState.section/5 < 12){
	new GameSetup(1, 2, 12, 333);
     }else {
	 new GameSetup(1,2,HudState.section/5, 333);
     }
	}else {
	 if (HudState.section/5 < 12){
	new GameSetup(HudState.section/31, 2,12,333);
     }
	}
	
	// The batch must end here, before the HUD stage draws and before its projection matrix is
	// replaced below.
	AssetRegistry.batch.end();
	
	
	// HUD
	if (!Assets.portraitMode) {
	// For section 1 the panel x is (body x minus 0.70) times 164, and y is body y times 140 plus
	// the idle frame's height.
	if(HudState.section == 1)HudPanel.panel.setPosition((Player.body.getPosition().x-((69+HudState.section)/100f))*(164), Player.body.getPosition().y*140+Player.idleRegion.getRegionHeight());
	else {
	// The division by 100 is in floats because of 6.25f. For section 2 the offset is (69 + 12.5 +
	// 224) / 100 = 3.055, giving (body x − 3.055) × 164 − 12.5 + 32.2.
	HudPanel.panel.setPosition((Player.body.getPosition().x-((69-HudState.section*(-6.25f)+(HudState.section-1)*224)/100))*(164)-HudState.section*6.25f+32.2f, Player.body.getPosition().y * 140 + Player.idleRegion.getRegionHeight());
	}
	}else {
		// In portrait the panel follows the player until progress passes 0.72 and then stays at x
		// 182. Its y uses a scale of 100 rather than the 140 used in landscape.
		if ((Assets.progress*100)<=72) {
			targetX= Player.body.getPosition().x * 164 -112;
		}else {
			targetX= 182;
		}
	HudPanel.panel.setPosition(targetX, Player.body.getPosition().y * 100 + Player.idleRegion.getRegionHeight());
	}
	// Adding an actor that already has a parent removes it from that parent first, so repeating
	// this each frame keeps the HUD last in draw order.
	GameScreen.hudOverlay.stage.addActor(GameScreen.hud);
	if (!Assets.portraitMode)GameScreen.hudOverlay.stage.act();
	AssetRegistry.batch.setProjectionMatrix(GameScreen.hudOverlay.stage.getCamera().combined);
	GameScreen.hudOverlay.stage.draw();
	
	// Only the first call moves the camera, because initStep is set to 1 right after, whatever its
	// value was.
	if(AssetRegistry.initStep==0) {
	GameScreen.camera.position.x = (((((Assets.laneWidth*HudState.section) + 52)) - (Assets.laneWidth/2))/100f);
		GameScreen.camera.position.x = Player.body.getPosition().x;
	}
	AssetRegistry.initStep=1;
	}
	}
	
}
