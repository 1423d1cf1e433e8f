/*
 * Runs the main gameplay screen. The constructor resets many static flags in the player, HUD,
 * title and intro classes, then builds the camera, fit viewport, tiled map renderer, Box2D world
 * with its contact listener, level objects, player and stage. Most fields are public static, so
 * other classes reach the camera, world, map, player and music through GameScreen while an
 * instance is live. Each render advances looping animation timers and checks for failure or clear,
 * switching screens and disposing itself when one holds; otherwise it runs the updater and
 * renderer, recomputes camera bounds and draws entities, effects, layers and overlay in one batch
 * pass.
 */
package com.peltevo.runnerdash.mob.gameplay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.utils.Box2DBuild;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.animation.GameOverAnimation;
import com.peltevo.runnerdash.mob.animation.High2Animation;
import com.peltevo.runnerdash.mob.animation.JumpAnimation;
import com.peltevo.runnerdash.mob.animations.TeemuArrowAnimation;
import com.peltevo.runnerdash.mob.animations.MixAnimation;
import com.peltevo.runnerdash.mob.animations.CuoreAnimation;
import com.peltevo.runnerdash.mob.animations.QuadratoMappaAnimation;
import com.peltevo.runnerdash.mob.animations.SelectorAnimation;
import com.peltevo.runnerdash.mob.hud2.FontNames;
import com.peltevo.runnerdash.mob.assets.AssetNames;
import com.peltevo.runnerdash.mob.gameover.GameOverScreen;
import com.peltevo.runnerdash.mob.player.Player;
import com.peltevo.runnerdash.mob.gameplay.sprites.objects.HideableSprite;
import com.peltevo.runnerdash.mob.hud.HudOverlay;
import com.peltevo.runnerdash.mob.hud.HudState;
import com.peltevo.runnerdash.mob.level.CollisionListener;
import com.peltevo.runnerdash.mob.level.LevelObjects;
import com.peltevo.runnerdash.mob.player.jump.GameRenderer;
import com.peltevo.runnerdash.mob.player.jump.GameUpdater;
import com.peltevo.runnerdash.mob.screen.resources.CameraBinder;
import com.peltevo.runnerdash.mob.gameplay.screen.lifecycle.HideHandler;
import com.peltevo.runnerdash.mob.screen.resources.ResourceDisposer;
import com.peltevo.runnerdash.mob.gameplay.screen.lifecycle.ResumeHandler;
import com.peltevo.runnerdash.mob.gameplay.screen.lifecycle.ShowHandler;
import com.peltevo.runnerdash.mob.intro.LevelIntroScreen;
import com.peltevo.runnerdash.mob.screens.GameSetup;
import com.peltevo.runnerdash.mob.screens.TitleScreen;
import com.peltevo.runnerdash.mob.title.SplashScreen;
import com.peltevo.runnerdash.mob.ui.HudPanel;

public final class GameScreen implements Screen {
	/**
	 * Static so that every render call can switch screens through it; each new GameScreen
	 * overwrites it.
	 */
	private static AssetRegistry game;
    private static TmxMapLoader mapLoader;
    public static Stage stage;
    public static OrthographicCamera camera;
    public static Viewport viewport;
    public static HudOverlay hudOverlay;
    public static TiledMap map;
    public static OrthogonalTiledMapRenderer mapRenderer;
    public static World world;
    public static LevelObjects levelObjects;
    public static Player player;
    public static Music titleMusic;
    public static Music levelIntroMusic;
    public static Music gameMusic;
    public static Music deathMusic;
    public static Music gameOverMusic;
    public static Music howToPlayMusic;
    public static Music menuMusic;
    public static Music heartbeatMusic;
    public static Music creditsMusic;
    public static Music runMusic;
    public static Music rockerMusic;
    public static Array<HideableSprite> entities;
    /**
     * Stays 0 until the first GameScreen is built; the constructor then sets it to 0.88.
     */
    public static float ratio = 0.0f;
    /**
     * Created once when the class loads and added to each new stage, so every GameScreen instance
     * shares this one panel.
     */
    public static HudPanel hud = new HudPanel();
    public static boolean gameOver = false;
    /**
     * Recomputed every frame from the camera's y. For example, in the narrow layout with the
     * camera at y 1.04: min = 1.04 + (55 - 0.4) / 100 = 1.586 and max = 1.04 + (44 - 0.4) / 100 =
     * 1.476.
     */
    public static float cameraMinY = 0.0f;
    public static float cameraMaxY = 0.0f;
    /**
     * Both offsets are in pixels. They are divided by 100 because the map renderer uses a unit
     * scale of 0.01, which gives 100 pixels per world unit.
     */
    private static float cameraOffsetTop = 55.0f;
    private static float cameraOffsetBottom = 44.0f;
    /**
     * Starts at the background width in pixels. In hard mode with state 1, it drops by 10 each
     * frame while it is still at least 0. For example, a width of 480 reaches 0 after 48 frames
     * and stops at -10 on the 49th.
     */
    private float effectOffset;
    /**
     * Owned by this instance and released in dispose.
     */
    private TextureAtlas atlas;
    
    /**
     * Assets.backgroundRegion and Assets.screenTexture must already be loaded, because both are
     * read here without a null check.
     */
    public GameScreen(AssetRegistry game) {
    	this.effectOffset = Assets.backgroundRegion.getWidth();
    	// The font is created and disposed at once, and no reference to it is kept.
    	new BitmapFont(Gdx.files.internal("font/" + FontNames.fontName + ".fnt")).dispose();
        HudOverlay.score = 0;
        HudOverlay.timeUp = false;
        Player.exploded = false;
        Player.pendingReset = false;
        Player.dead = false;
        Player.prevState = 1;
        Player.state = 1;
        Player.prevAnimState = 3;
        Player.animState = 3;
        GameScreen.gameOver = false;
        // The lock values are zeroed only when the layout has changed since the last GameScreen
        // was built; otherwise they carry over.
        if (Assets.lastWideLayout != Assets.wideLayout) {
            Assets.lockX = 0.0f;
            Assets.lockY = 0.0f;
        }
        Assets.lastWideLayout = Assets.wideLayout;
        Assets.panTime = 0.0f;
        HudState.gravityScale = 224.0f;
        // Hard mode restarts at section 1 with a single attempt and full alpha, while normal mode
        // starts with alpha 0.
        if (Assets.hardMode) {
            HudState.section = 1;
            HudState.attempts = 1;
            AssetRegistry.alpha = 1.0f;
        }
        else {
            AssetRegistry.alpha = 0.0f;
        }
        TitleScreen.timer = 0.0f;
        TitleScreen.leftScroll = 0.0f;
        TitleScreen.dragX = 0.0f;
        TitleScreen.bgScroll = 0.0f;
        TitleScreen.moveX = 0.0f;
        TitleScreen.moveY = 0.0f;
        TitleScreen.started = false;
        TitleScreen.showSprite = false;
        TitleScreen.scrolling = false;
        TitleScreen.endPhase = false;
        TitleScreen.finale = false;
        TitleScreen.switchScreen = false;
        // timer was set to 0 a few lines above, so fade is also 0.
        TitleScreen.fade = TitleScreen.timer;
        LevelIntroScreen.done = false ;
        LevelIntroScreen.level = 0;
        LevelIntroScreen.scale = 1.0f;
        Assets.startTime = 0L;
        Assets.endTime = 0L;
        LevelIntroScreen.stepSize = 64.0f;
        LevelIntroScreen.animTime = 0.0f;
        ratio = 0.88f;
        HudOverlay.secondsLeft = 555;
        Player.forceJumpFrame = false;
        Player.stateTime = 0.0f;
        CollisionListener.hitFlag = false;
        Player.laneIndex = 0;
        Player.currentRegion = null;
        Player.grounded = false;
        Player.wasFalling = false;
        Player.landingLocked = false;
        Player.sectionStartX = 0.0f;
        Player.deathSoundPlayed = 0;
        AssetRegistry.counter = 0;
        AssetRegistry.paused = false;
        HudState.lifeLost = false;
        HudState.lifeGained = false;
        // For example, a 480-pixel-high screen texture gives a floorY of 272.
        Assets.floorY = Assets.screenTexture.getHeight() - 208;
        this.atlas = new TextureAtlas("MikePasuko.pack");
        GameScreen.game = game;
        GameScreen.camera = new OrthographicCamera();
        // The 3.64 by 2.08 world is 364 by 208 map pixels at the renderer's 0.01 unit scale.
        GameScreen.viewport = new FitViewport(3.64f, 2.08f, GameScreen.camera);
        GameScreen.hudOverlay = new HudOverlay(AssetRegistry.batch);
        GameScreen.mapLoader = new TmxMapLoader();
        if (!Assets.wideLayout) {
        	GameScreen.map = GameScreen.mapLoader.load("Levels/03.tmx");
        }
        if (Assets.wideLayout) {
        	GameScreen.map = GameScreen.mapLoader.load("Levels/03.tmx");
        }
        GameScreen.mapRenderer = new OrthogonalTiledMapRenderer(GameScreen.map, 0.01f);
        // Centres the camera on the viewport's world, at (1.82, 1.04).
        GameScreen.camera.position.set(GameScreen.viewport.getWorldWidth() / 2.0f, GameScreen.viewport.getWorldHeight() / 2.0f, 0.0f);
        // Gravity points down at 10 units per second squared, and the second argument lets resting
        // bodies sleep.
        GameScreen.world = new World(new Vector2(0.0f, -10.0f), true);
        new Box2DBuild();
        // Level objects and the player are built only after map and world are assigned, so those
        // statics are already set when the constructors receive this screen.
        GameScreen.levelObjects = new LevelObjects(this);
        GameScreen.player = new Player(this);
        GameScreen.world.setContactListener(new CollisionListener());
        GameScreen.entities = new Array();
        (GameScreen.stage = new Stage(GameScreen.viewport, AssetRegistry.batch)).addActor(GameScreen.hud);
        // Using the example floorY of 272: 1.04 + (-272 - 0.4) / 100 = -1.684. Render later
        // recomputes this value with an extra 0.16 added.
        Assets.cameraTop = GameScreen.camera.position.y + (-Assets.floorY - 0.4f) / 100.0f;
        new JumpAnimation();
        new TeemuArrowAnimation();
        // This animation is built only in hard mode, just as render advances its timer only in
        // hard mode.
        if (Assets.hardMode) {
            new QuadratoMappaAnimation();
        }
        new High2Animation();
        new GameOverAnimation();
        new GameSetup(false);
        new CuoreAnimation();
        new SelectorAnimation();
        new MixAnimation();
    }
    
    public final TextureAtlas getAtlas() {
        return this.atlas;
    }
    
    public static HudOverlay getHudOverlay() {
        return GameScreen.hudOverlay;
    }
    
    public static TiledMap getMap() {
        return GameScreen.map;
    }
    
    public static World getWorld() {
        return GameScreen.world;
    }
    
    // True once the clear animation has played long enough; also clears respawnSecondsLeft.
    private static boolean isStageCleared() {
    	float clearDelay = Assets.hardMode ? 3.15f : 1.57f;
    	boolean cleared;
    	// The comparison is strict, so at exactly the delay the stage is not yet cleared. Render
    	// calls this up to three times a frame, and each call while the condition holds zeroes
    	// it again.
    	if (Player.animState == 7 && Player.getStateTime() > clearDelay) {
    		HudState.respawnSecondsLeft = 0;
    		cleared = true;
    	}
    	else {
    		cleared = false;
    	}
    	return cleared;
    }
    
    /**
     * True once the death animation (animState 8) has run for more than 2.5 s. Render acts on it
     * only while gameOver is also set.
     */
    private static boolean isStageFailed() {
        return Player.animState == 8 && Player.getStateTime() > 2.5f;
    }
    
    @Override
    public final void render(float delta) {
        // Each looping animation keeps its own timer, which advances by delta. The current key
        // frames are published into AssetNames fields for drawing code elsewhere.
        if (Assets.hardMode) {
            Assets.quadratoMappaStateTime += delta;
            AssetNames.progressRegion = Assets.quadratoMappaAnimation.getKeyFrame(Assets.quadratoMappaStateTime, true);
        }
        Assets.jumpTime += delta;
        AssetNames.playerIcon = Assets.jumpAnimation.getKeyFrame(Assets.jumpTime, true);
        Assets.teemuArrowStateTime += delta;
        AssetNames.markerRegion = Assets.teemuArrowAnimation.getKeyFrame(Assets.teemuArrowStateTime, true);
        Assets.high2Time += delta;
        AssetNames.warningRegion = Assets.high2Animation.getKeyFrame(Assets.high2Time, true);
        Assets.mixStateTime += delta;
        AssetNames.smokeFrame = Assets.mixAnimation.getKeyFrame(Assets.mixStateTime, true);
        Assets.pressStartTime += delta;
        AssetNames.edgeMarker = Assets.pressStartAnim.getKeyFrame(Assets.pressStartTime, true);
        Assets.selectorStateTime += delta;
        AssetNames.activeIcon = Assets.selectorAnimation.getKeyFrame(Assets.selectorStateTime, true);
        Assets.cuoreStateTime += delta;
        AssetNames.trailFrame = Assets.cuoreAnimation.getKeyFrame(Assets.cuoreStateTime, true);
        // The failure branch opens the game-over screen.
        if (GameScreen.gameOver && isStageFailed()) {
            GameScreen.game.setScreen(new GameOverScreen(GameScreen.game));
            this.dispose();
        }
        // On the first clear, before the intro has played, gameOverMusic starts and the splash follows.
        // Later clears leave hard mode and go back to the title.
        if (!GameScreen.gameOver && isStageCleared()) {
            if (!Assets.introPlayed) {
                Assets.introPlayed = true;
                GameScreen.gameOverMusic.play();
                AssetRegistry.alpha = 1.0f;
                GameScreen.game.setScreen(new SplashScreen(GameScreen.game));
                this.dispose();
            }
            else {
                TitleScreen.endPhase = false;
                Assets.hardMode = false;
                AssetRegistry.alpha = 1.0f;
                GameScreen.game.setScreen(new TitleScreen(GameScreen.game));
                this.dispose();
            }
        }
        // Camera tracking in hard mode happens only while the player is neither dead nor exploded.
        if (Assets.hardMode && !Player.dead && !Player.exploded) {
            // A non-zero lockX overrides the horizontal offset. Once camX reaches lockY, the
            // offset follows the body instead: with x 5, timeScale 12 and pixelsPerUnit 1 it gives
            // (-0.2 + 5 - 0) / 1 = 4.8.
            if (Assets.lockX != 0.0f) {
                Assets.camOffsetX = Assets.lockX;
            }
            if (Assets.camX >= Assets.lockY) {
                Assets.camOffsetX = (-0.2f + Player.body.getPosition().x - (Player.timeScale - 12.0f) / 100.0f) / Assets.pixelsPerUnit;
            }
            // camBaseX and camShift are assigned further down in render, so this line uses the
            // values left by the previous frame.
            if (!Assets.wideLayout) {
                Assets.camX = Assets.camBaseX - Assets.camShift + Player.body.getPosition().x / Assets.pixelsPerUnit;
                GameScreen.cameraMinY = GameScreen.camera.position.y + (GameScreen.cameraOffsetTop - 0.4f) / 100.0f;
                GameScreen.cameraMaxY = GameScreen.camera.position.y + (GameScreen.cameraOffsetBottom - 0.4f) / 100.0f;
            }
            else {
            	// In the wide layout, both vertical bounds move down as the player's body rises,
            	// at one hundredth of its y.
            	Assets.camX = Player.body.getPosition().x - (Player.timeScale + Assets.iconWidth + 5.0f) / 100.0f + Player.body.getPosition().x / Assets.pixelsPerUnit;
                GameScreen.cameraMinY = GameScreen.camera.position.y + GameScreen.cameraOffsetTop / 100.0f - Player.body.getPosition().y / 100.0f;
                GameScreen.cameraMaxY = GameScreen.camera.position.y + GameScreen.cameraOffsetBottom / 100.0f - Player.body.getPosition().y / 100.0f;
            }
        }
        // While the stage is cleared or failed, no update, camera work or drawing happens in this
        // frame.
        if (!isStageCleared() && !isStageFailed()) {
            // Neither instance is kept, so any effect comes from their constructors, run once per
            // frame in this order.
            new GameUpdater(delta);
            new GameRenderer();
            if (!Assets.wideLayout) {
                Assets.camBaseX = GameScreen.camera.position.x - 1.13f;
                GameScreen.cameraMinY = GameScreen.camera.position.y + (GameScreen.cameraOffsetTop - 0.4f) / 100.0f;
                GameScreen.cameraMaxY = GameScreen.camera.position.y + (GameScreen.cameraOffsetBottom - 0.4f) / 100.0f;
            }
            else {
                Assets.camBaseX = Player.body.getPosition().x - (Player.timeScale + Assets.iconWidth) / 100.0f;
                GameScreen.cameraMinY = GameScreen.camera.position.y + GameScreen.cameraOffsetTop / 100.0f - Player.body.getPosition().y / 100.0f;
                GameScreen.cameraMaxY = GameScreen.camera.position.y + GameScreen.cameraOffsetBottom / 100.0f - Player.body.getPosition().y / 100.0f;
            }
            // Converts camMargin from pixels to world units, so a margin of 40 gives 0.4. The next
            // frame's camX reads the result.
            Assets.camShift = Assets.camMargin / 100.0f;
            // The projection is set after the updater and renderer have run, so the batch draws
            // with this frame's camera.
            AssetRegistry.batch.setProjectionMatrix(GameScreen.camera.combined);
            Assets.cameraTop = GameScreen.camera.position.y + (-Assets.floorY - 0.4f) / 100.0f + 0.16f;
            AssetRegistry.batch.begin();
            // Entities are drawn first, so the effects, layers and overlay that follow appear over
            // them.
            for (final HideableSprite entity : GameScreen.entities) {
                entity.draw(AssetRegistry.batch);
            }
            // After the player has been grounded for more than 0.45 s of state time, grounded is
            // cleared and the shown frame switches to the run animation at the current state time.
            if (Player.grounded && Player.getStateTime() > 0.45f) {
                Player.grounded = false;
                Player.currentRegion = Player.runAnimation.getKeyFrame(Player.stateTime, true);
            }
            if (AssetRegistry.state == 1 && Assets.hardMode) {
                // Shrinks the effect each frame until the stage is cleared
                if (!isStageCleared() && this.effectOffset >= 0.0f) {
                    this.effectOffset -= 10.0f;
                }
                // getKeyFrame returns the animation's own region, so a copy is shrunk; shrunk in
                // place, the zero size would stay on that
                // key frame in later cycles too.
                if (Player.state == 10 || Player.state == 9 || Player.state == 6 || Player.state == 11 || Player.state == 7 || Player.state == 8) {
                    AssetNames.smokeFrame = new TextureRegion(AssetNames.smokeFrame);
                    AssetNames.smokeFrame.setRegionWidth(0);
                    AssetNames.smokeFrame.setRegionHeight(0);
                }
                // Size and offset grow with effectOffset. For example, a 64 by 64 frame with
                // effectOffset 100 is drawn (53.3 + 100) / 100 = 1.53 units wide. Once the frame
                // has been zeroed, its size comes from effectOffset alone.
                AssetRegistry.batch.draw(AssetNames.smokeFrame, GameScreen.camera.position.x - (AssetNames.smokeFrame.getRegionHeight() + this.effectOffset) / 100.0f - 0.17f, GameScreen.camera.position.y - (AssetNames.smokeFrame.getRegionHeight() / 2 + this.effectOffset / 2.0f) / 100.0f + 0.26f, (AssetNames.smokeFrame.getRegionWidth() / 1.2f + this.effectOffset) / 100.0f, (AssetNames.smokeFrame.getRegionHeight() / 1.2f + this.effectOffset) / 100.0f);
                // The trail shows for the first 0.3 s after a life is lost and moves right at 2
                // units per second. After that, lifeLost is cleared, and that clearing happens
                // only inside this hard-mode, state-1 branch.
                if (HudState.lifeLost && Player.getStateTime() < 0.3f) {
                    AssetRegistry.batch.draw(AssetNames.trailFrame, GameScreen.camera.position.x - (AssetNames.trailFrame.getRegionHeight() + 69 + this.effectOffset) / 100.0f + 0.19f + Player.getStateTime() * 2.0f, -0.29f, (AssetNames.trailFrame.getRegionWidth() / 1.2f + this.effectOffset) / 100.0f, (AssetNames.trailFrame.getRegionHeight() / 1.2f + this.effectOffset) / 100.0f);
                }
                else {
                    HudState.lifeLost = false;
                }
            }
            if (!Assets.wideLayout) {
                // Only layers 1 to 3 are drawn here. Sizes divide pixels by zoomBase + 100, so a
                // zoomBase of 0 gives 100 pixels per unit.
                for (int i = 1; i <= 3; ++i) {
                    AssetRegistry.batch.draw(Assets.layers[i], Assets.layerX[i], Assets.layerY[i], Assets.layers[i].getWidth() / (Assets.zoomBase + 100.0f), Assets.layers[i].getHeight() / (Assets.zoomBase + 100.0f));
                }
            }
            // In state 1 the overlay is centred on the camera at 100 pixels per unit; in any other
            // state it is drawn with zero size.
            if (AssetRegistry.state == 1) {
                AssetRegistry.batch.draw(Assets.overlay, GameScreen.camera.position.x - Assets.overlay.getWidth() / 2 / 100.0f, GameScreen.camera.position.y - Assets.overlay.getHeight() / 2 / 100.0f, Assets.overlay.getWidth() / 100.0f, Assets.overlay.getHeight() / 100.0f);
            }
            else {
                AssetRegistry.batch.draw(Assets.overlay, 0.0f, 0.0f, 0.0f, 0.0f);
            }
            // The running and stopped flags make each branch fire once per change. Landing resets
            // the HUD timer with duration 0, and leaving the ground starts it with duration 86400.
            if (Player.grounded && !HudPanel.running) {
                HudPanel.running = true;
                HudPanel.stopped = false;
                HudPanel.timer.reset();
                HudPanel.timer.setDuration(0);
            }
            if (!Player.grounded && !HudPanel.stopped) {
                HudPanel.running = false;
                HudPanel.stopped = true;
                HudPanel.timer.start();
                HudPanel.timer.setDuration(86400);
            }
            // Closes the batch opened before the entity loop, so every draw in this frame falls
            // between the two calls.
            AssetRegistry.batch.end();
        }
    }
    
    @Override
    public final void resize(final int width, final int height) {
        // A new GameSetup is built from the new size on every resize, while the constructor builds
        // one with false.
        new GameSetup(width, height);
    }
    
    @Override
    public final void pause() {
        new CameraBinder();
    }
    
    @Override
    public final void resume() {
        new ResumeHandler();
    }
    
    @Override
    public final void dispose() {
        new ResourceDisposer();
        // The atlas is the only resource this instance owns directly, and it is released here.
        this.atlas.dispose();
    }
    
    @Override
    public final void show() {
        // Unless the title splash has set switchingToNext, showing this screen sends the game back
        // to the title. ShowHandler is still constructed afterwards.
        if (!com.peltevo.runnerdash.mob.screens.SplashScreen.switchingToNext) {
            GameScreen.game.setScreen(new TitleScreen(GameScreen.game));
            this.dispose();
        }
        new ShowHandler();
    }
    
    @Override
    public final void hide() {
        new HideHandler();
    }
}
