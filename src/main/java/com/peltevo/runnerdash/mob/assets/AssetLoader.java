/*
 * Builds the shared libGDX AssetManager in AssetRegistry, queues every texture, music track and
 * sound effect, then blocks until all of them are loaded. Each path is built from AssetNames
 * directory and extension strings, so TextureLoader must rebuild each string exactly to read the
 * asset back. Textures use png or jpg and all audio uses ogg. Alongside the manager, a separate
 * hand-built TextureAtlas gets one "particle" region, which ParticleOverlay later loads its effect
 * against. Assets.loadingDone is set only at the very end, after every queued asset has loaded.
 */
package com.peltevo.runnerdash.mob.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.Assets;

public final class AssetLoader
{
    /**
     * All work happens here, so building the object runs the whole load. It needs a running libGDX
     * application, because the Texture created for the atlas uploads to the GPU at once.
     */
    public AssetLoader()
    {
        // A fresh manager is made on every construction, and TextureLoader reads from whichever
        // instance is stored here last.
        AssetRegistry.assets = new AssetManager();

        // load only queues the path and type and reads nothing yet; for example itemsDir +
        // "_selector2." + "png" queues "Graphics/Items/ok/_selector2.png" as a Texture.
        AssetRegistry.assets.load(AssetNames.itemsDir + "_selector2." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.itemsDir + "blank." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.bgDir + "gridAss_HOR-2." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.runnerDashDir + "_Runner Lighten(alpha)." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.runnerDashDir + "_Dash Lighten(alpha)." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.textMappedDir + "BRIGHTMOOR (r)." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.bgDir + "bg_soundtrack_3." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.bgDir + "shader_4." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.bgDir + "151515_ADV_clean." + AssetNames.jpgExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.bgDir + "151515_MIKE_largeH." + AssetNames.jpgExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.itemsDir + "_selector4." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.runnerDashDir + "NO-RUNNER-DASH (in)_menu2." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.runnerDashDir + "YES-RUNNER-DASH (in)_menu2." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.textMappedDir + "ARCADE (y)." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.textMappedDir + "CONSOLE (y)." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.bgDir + "364_2222222222MIX--AlexDorran+brightmoor." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.textMappedDir + "MIKE (r) 2." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.textMappedDir + "LEVEL (r)." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.itemsDir + "CUORE (r)." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.itemsDir + "_gold." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.itemsDir + "_skull." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.textMappedDir + "YOU KNOW RUST." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.bgDir + "364, 208 - (from 480,270 - 3)." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.itemsDir + "BARRA X MAPPA." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.itemsDir + "PERCORSO FATTO X MAPPA." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.textMappedDir + "GAME OVER (r)." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.textMappedDir + "YOU MUST RETRY!." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.textMappedDir + "CONGRATULATIONS (349)." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.bgDir + "hole-small." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.bgDir + "footer." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.bgDir + "cloud." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.mikeDir + "left sprite." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.mikeDir + "right sprite." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.itemsDir + "shadow left." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.itemsDir + "shadow right." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.itemsDir + "bottom bar." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.bgDir + "select 1." + AssetNames.pngExtension, Texture.class);
        AssetRegistry.assets.load(AssetNames.bgDir + "select 2." + AssetNames.pngExtension, Texture.class);
        // Queues "layer 1.png" through "layer 3.png" (i from 1 to 3 inclusive), matching the
        // indices TextureLoader later writes into Assets.layers.
        for (int i = 1; i <= 3; i++)
        {
            AssetRegistry.assets.load(AssetNames.bgDir + "layer " + i + "." + AssetNames.pngExtension, Texture.class);
        }

        // Music is streamed from its file rather than decoded into memory, so long tracks go here;
        // each must later be fetched with Music.class.
        AssetRegistry.assets.load(AssetNames.musicDir + "intro-big." + AssetNames.oggExtension, Music.class);
        AssetRegistry.assets.load(AssetNames.musicDir + "before." + AssetNames.oggExtension, Music.class);
        AssetRegistry.assets.load(AssetNames.musicDir + "mainloop." + AssetNames.oggExtension, Music.class);
        AssetRegistry.assets.load(AssetNames.musicDir + "how2play." + AssetNames.oggExtension, Music.class);
        AssetRegistry.assets.load(AssetNames.musicDir + "bgm." + AssetNames.oggExtension, Music.class);
        AssetRegistry.assets.load(AssetNames.musicDir + "NEW - 1." + AssetNames.oggExtension, Music.class);
        AssetRegistry.assets.load(AssetNames.musicDir + "gameover." + AssetNames.oggExtension, Music.class);
        AssetRegistry.assets.load(AssetNames.musicDir + "NEW - 3." + AssetNames.oggExtension, Music.class);
        AssetRegistry.assets.load(AssetNames.musicDir + "credits." + AssetNames.oggExtension, Music.class);
        // Although this file is in fxDir, it is queued as Music, so it has to be requested as
        // Music; a Sound request for the same path does not find it.
        AssetRegistry.assets.load(AssetNames.fxDir + "_hbeat3." + AssetNames.oggExtension, Music.class);
        AssetRegistry.assets.load(AssetNames.musicDir + "deadNEW." + AssetNames.oggExtension, Music.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_2_run." + AssetNames.oggExtension, Music.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_3_rockerNEW." + AssetNames.oggExtension, Music.class);

        // Sound assets are fully decoded into memory, which suits the short effects queued from
        // here down.
        AssetRegistry.assets.load(AssetNames.fxDir + "_gemini." + AssetNames.oggExtension, Sound.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_pause." + AssetNames.oggExtension, Sound.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_return." + AssetNames.oggExtension, Sound.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_rewind." + AssetNames.oggExtension, Sound.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_selectorGOOD." + AssetNames.oggExtension, Sound.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_stocazzo." + AssetNames.oggExtension, Sound.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_win." + AssetNames.oggExtension, Sound.class);

        AssetRegistry.assets.load(AssetNames.fxDir + "_AT_DFX_NOISE_06 (2)." + AssetNames.oggExtension, Sound.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_droid 02." + AssetNames.oggExtension, Sound.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_laserfuck." + AssetNames.oggExtension, Sound.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_fucker2." + AssetNames.oggExtension, Sound.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_mikeSWASH." + AssetNames.oggExtension, Sound.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_mikeSWASH_2." + AssetNames.oggExtension, Sound.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_mikeSfondaSHORT." + AssetNames.oggExtension, Sound.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_Explosion 03_." + AssetNames.oggExtension, Sound.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_empty." + AssetNames.oggExtension, Sound.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_1_jump." + AssetNames.oggExtension, Sound.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_1_brick." + AssetNames.oggExtension, Sound.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_2_falling." + AssetNames.oggExtension, Sound.class);
        AssetRegistry.assets.load(AssetNames.fxDir + "_1_jumper." + AssetNames.oggExtension, Sound.class);


        // The atlas is not managed by the AssetManager, so finishLoading does not fill it and it
        // is not disposed with the manager.
        AssetRegistry.atlas = new TextureAtlas();
        // Loaded at once from the root of the internal files with no directory prefix; the region
        // name "particle" is what an effect loaded against this atlas asks for by name.
        AssetRegistry.atlas.addRegion("particle", new TextureRegion(new Texture("particle." + AssetNames.pngExtension)));
        // If any queued file is missing or unreadable this throws, so the flag below stays false.
        AssetRegistry.assets.finishLoading(); // Blocks until every queued asset is loaded.

        // Set only after finishLoading has returned, so a true value means every queued asset can
        // be fetched with get.
        Assets.loadingDone = true;
    }
}
