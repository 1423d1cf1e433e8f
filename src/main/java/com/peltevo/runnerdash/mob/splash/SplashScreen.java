/*
 * Builds the first screen: the constructor loads the backdrop and grid textures into Assets,
 * creates the shared camera and 364 by 208 fit viewport, sets up a stage on AssetRegistry.batch
 * holding the static particle overlay, starts TextureLoader and records the start time. Each
 * render draws both textures through Assets.batch, then the stage on top, and hands off to the
 * title splash once the wait and loadingDone allow.
 */
package com.peltevo.runnerdash.mob.splash;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.effects.ParticleOverlay;
import com.peltevo.runnerdash.mob.assets.AssetNames;
import com.peltevo.runnerdash.mob.assets.TextureLoader;

/**
 * Shows the logo and grid for at least 1.6 seconds, then moves to the title splash once
 * Assets.loadingDone is set.
 */
public final class SplashScreen implements Screen {

    private Game game;
    private Viewport viewport;
    private Stage stage;
    /**
     * Static, so one overlay is created when the class loads and shared by every instance.
     */
    private static ParticleOverlay preloadedScreen = new ParticleOverlay();

    private boolean soundsPlayed = false;
    private float frameCounter = 0f;

    public SplashScreen(Game newGame) {

        game = newGame;

        Assets.backdropTexture = new Texture(AssetNames.studioDir + "240x320, Brightfield (gold alpha)." + AssetNames.pngExtension);
        Assets.gridTexture = new Texture(AssetNames.bgDir + "gridAss_HOR-2." + AssetNames.pngExtension);

        Assets.camera = new OrthographicCamera();
        Assets.viewport = new FitViewport(364f, 208f, Assets.camera);
        viewport = new FitViewport(364f, 208f, new OrthographicCamera());
        stage = new Stage(viewport, AssetRegistry.batch);
        stage.addActor(preloadedScreen);

        // Runs before startMillis is recorded, so time spent in this constructor does not count
        // towards the 1.6 seconds.
        new TextureLoader();

        Assets.startMillis = TimeUtils.millis();
        Assets.elapsedMillis = TimeUtils.timeSinceMillis(Assets.startMillis);

    }

    @Override
    public final void dispose() {
        stage.dispose();
    }

    @Override
    public final void hide() {

    }

    @Override
    public final void pause() {

    }

    @Override
    public final void render(float delta) {

        Assets.elapsedMillis = TimeUtils.timeSinceMillis(Assets.startMillis);

        // Guarded so the two opening sounds play once per instance, on the first frame; both must
        // already be loaded in the manager.
        if (!soundsPlayed) {
            AssetRegistry.assets.get(AssetNames.fxDir +"_AT_DFX_NOISE_06 (2)." + AssetNames.oggExtension,
                    Sound.class).play(AssetRegistry.soundVolume);

            AssetRegistry.assets.get(AssetNames.fxDir +"_win."+AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);

            soundsPlayed = true;
        }

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        Assets.batch.setProjectionMatrix(Assets.camera.combined);


        Assets.batch.begin();
        frameCounter += 1;

        // The camera stays at the origin, so drawing at minus half the size centres each texture:
        // a 240 px wide texture spans -120 to 120 inside the 364-wide view. Widths are ints, so an
        // odd width like 241 starts at -120.
        Assets.batch.draw(Assets.backdropTexture,0-Assets.backdropTexture.getWidth()/2, 0-Assets.backdropTexture.getHeight()/2, Assets.backdropTexture.getWidth(), Assets.backdropTexture.getHeight());
        Assets.batch.draw(Assets.gridTexture,0-Assets.gridTexture.getWidth()/2, 0-Assets.gridTexture.getHeight()/2, Assets.gridTexture.getWidth(), Assets.gridTexture.getHeight());
        Assets.batch.end(); 

        // after at least 1.6 seconds, move on once the flag is set
        if ((int) (Assets.elapsedMillis / 100L) >= 16) {
            // elapsedMillis / 100 counts tenths of a second, so 1599 ms gives 15 and keeps waiting
            // while 1600 ms gives 16; loadingDone is cleared here so the handoff happens once.
            if (Assets.loadingDone) {
                Assets.loadingDone = false;
                Assets.endReached = true;
                AssetRegistry.assets.get(AssetNames.fxDir +"_win."+AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
                game.setScreen(new com.peltevo.runnerdash.mob.screens.SplashScreen(game));
                // Game.setScreen only calls hide on this screen, which does nothing, so the stage
                // is released here.
                dispose();
            }
        }

        preloadedScreen.setX(0);

        stage.act(delta);
        stage.draw();
    }

    @Override
    public final void resize(int width, int height) {

        // Updated without centring the camera, which keeps the origin at the middle of the view
        // for the centred draws in render.
        Assets.viewport.update(width, height);
    }

    @Override
    public final void resume() {

    }

    @Override
    public final void show() {

    }
}
