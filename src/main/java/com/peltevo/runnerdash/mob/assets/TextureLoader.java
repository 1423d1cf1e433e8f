/*
 * Copies loaded textures out of the shared AssetManager into static fields on Assets, under names
 * the rest of the game reads. It must run after AssetLoader, whose finishLoading has to have
 * completed, because get returns only assets that are already loaded. Every path is rebuilt from
 * the same AssetNames pieces and file names that AssetLoader queued, so the two lists must stay in
 * step. Two loops fill the Assets.frameTextures and Assets.layers arrays starting at index 1.
 */
package com.peltevo.runnerdash.mob.assets;

import com.badlogic.gdx.graphics.Texture;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.Assets;

public final class TextureLoader
{
    /**
     * Precondition: AssetRegistry.assets holds a fully loaded manager; asking for a path that was
     * not loaded throws instead of returning null.
     */
    public TextureLoader()
    {
        // The file name, including spaces, parentheses and case, must match AssetLoader's queued
        // string exactly or the lookup fails.
        Assets.divider = AssetRegistry.assets.get(AssetNames.itemsDir + "_selector2." + AssetNames.pngExtension, Texture.class);
        Assets.overlay = AssetRegistry.assets.get(AssetNames.itemsDir + "blank." + AssetNames.pngExtension, Texture.class);
        Assets.gridTexture = AssetRegistry.assets.get(AssetNames.bgDir + "gridAss_HOR-2." + AssetNames.pngExtension, Texture.class);
        Assets.cloudA = AssetRegistry.assets.get(AssetNames.runnerDashDir + "_Runner Lighten(alpha)." + AssetNames.pngExtension, Texture.class);
        Assets.cloudB = AssetRegistry.assets.get(AssetNames.runnerDashDir + "_Dash Lighten(alpha)." + AssetNames.pngExtension, Texture.class);
        Assets.logo = AssetRegistry.assets.get(AssetNames.textMappedDir + "BRIGHTMOOR (r)." + AssetNames.pngExtension, Texture.class);
        Assets.groundA = AssetRegistry.assets.get(AssetNames.bgDir + "bg_soundtrack_3." + AssetNames.pngExtension, Texture.class);
        Assets.groundB = AssetRegistry.assets.get(AssetNames.bgDir + "shader_4." + AssetNames.pngExtension, Texture.class);
        Assets.endBanner = AssetRegistry.assets.get(AssetNames.bgDir + "151515_ADV_clean." + AssetNames.jpgExtension, Texture.class);
        Assets.background = AssetRegistry.assets.get(AssetNames.bgDir + "151515_MIKE_largeH." + AssetNames.jpgExtension, Texture.class);
        Assets.selectorTexture = AssetRegistry.assets.get(AssetNames.itemsDir + "_selector4." + AssetNames.pngExtension, Texture.class);
        Assets.player2Region = AssetRegistry.assets.get(AssetNames.runnerDashDir + "NO-RUNNER-DASH (in)_menu2." + AssetNames.pngExtension, Texture.class);
        // This line and the next use the same path, so player1Region and splashTexture receive the
        // same Texture instance from the manager; anything done to one, such as disposing it,
        // affects both.
        Assets.player1Region = AssetRegistry.assets.get(AssetNames.runnerDashDir + "YES-RUNNER-DASH (in)_menu2." + AssetNames.pngExtension, Texture.class);
        Assets.splashTexture = AssetRegistry.assets.get(AssetNames.runnerDashDir + "YES-RUNNER-DASH (in)_menu2." + AssetNames.pngExtension, Texture.class);
        Assets.arcadeTexture = AssetRegistry.assets.get(AssetNames.textMappedDir + "ARCADE (y)." + AssetNames.pngExtension, Texture.class);
        Assets.consoleTexture = AssetRegistry.assets.get(AssetNames.textMappedDir + "CONSOLE (y)." + AssetNames.pngExtension, Texture.class);
        Assets.backgroundRegion = AssetRegistry.assets.get(AssetNames.bgDir + "364_2222222222MIX--AlexDorran+brightmoor." + AssetNames.pngExtension, Texture.class);
        Assets.scrollSprite = AssetRegistry.assets.get(AssetNames.textMappedDir + "MIKE (r) 2." + AssetNames.pngExtension, Texture.class);
        Assets.levelTexture = AssetRegistry.assets.get(AssetNames.textMappedDir + "LEVEL (r)." + AssetNames.pngExtension, Texture.class);
        Assets.idleIcon = AssetRegistry.assets.get(AssetNames.itemsDir + "CUORE (r)." + AssetNames.pngExtension, Texture.class);
        Assets.hudRight = AssetRegistry.assets.get(AssetNames.itemsDir + "_gold." + AssetNames.pngExtension, Texture.class);

        // Runs from 1 to frameCount inclusive and leaves index 0 untouched, so frameTextures needs
        // at least frameCount + 1 slots; with frameCount 4, indices 1 to 4 are written and the
        // array must be length 5 or more.
        for (int i = 1; i <= Assets.frameCount; i++)
        {
            // Every slot gets the same skull texture instance, since the path does not depend on
            // i.
            Assets.frameTextures[i] = AssetRegistry.assets.get(AssetNames.itemsDir + "_skull." + AssetNames.pngExtension, Texture.class);
        }

        // Fetched with Texture.class to match the type used when it was queued; a different type
        // for the same path does not find it.
        Assets.foreground = AssetRegistry.assets.get(AssetNames.textMappedDir + "YOU KNOW RUST." + AssetNames.pngExtension, Texture.class);
        Assets.screenTexture = AssetRegistry.assets.get(AssetNames.bgDir + "364, 208 - (from 480,270 - 3)." + AssetNames.pngExtension, Texture.class);
        Assets.introTitle = AssetRegistry.assets.get(AssetNames.itemsDir + "BARRA X MAPPA." + AssetNames.pngExtension, Texture.class);
        Assets.introSubtitle = AssetRegistry.assets.get(AssetNames.itemsDir + "PERCORSO FATTO X MAPPA." + AssetNames.pngExtension, Texture.class);
        Assets.gameOverPanel = AssetRegistry.assets.get(AssetNames.textMappedDir + "GAME OVER (r)." + AssetNames.pngExtension, Texture.class);
        Assets.splashBackground = AssetRegistry.assets.get(AssetNames.textMappedDir + "YOU MUST RETRY!." + AssetNames.pngExtension, Texture.class);
        Assets.congratulationsTexture = AssetRegistry.assets.get(AssetNames.textMappedDir + "CONGRATULATIONS (349)." + AssetNames.pngExtension, Texture.class);
        Assets.footer = AssetRegistry.assets.get(AssetNames.bgDir + "footer." + AssetNames.pngExtension, Texture.class);
        Assets.cloud = AssetRegistry.assets.get(AssetNames.bgDir + "cloud." + AssetNames.pngExtension, Texture.class);
        Assets.leftSpriteA = AssetRegistry.assets.get(AssetNames.mikeDir + "left sprite." + AssetNames.pngExtension, Texture.class);
        Assets.rightSpriteA = AssetRegistry.assets.get(AssetNames.mikeDir + "right sprite." + AssetNames.pngExtension, Texture.class);
        Assets.shadowLeft = AssetRegistry.assets.get(AssetNames.itemsDir + "shadow left." + AssetNames.pngExtension, Texture.class);
        Assets.shadowRight = AssetRegistry.assets.get(AssetNames.itemsDir + "shadow right." + AssetNames.pngExtension, Texture.class);
        Assets.bottomBar = AssetRegistry.assets.get(AssetNames.itemsDir + "bottom bar." + AssetNames.pngExtension, Texture.class);
        Assets.background1 = AssetRegistry.assets.get(AssetNames.bgDir + "select 1." + AssetNames.pngExtension, Texture.class);
        Assets.background2 = AssetRegistry.assets.get(AssetNames.bgDir + "select 2." + AssetNames.pngExtension, Texture.class);
        // Reads "layer 1.png" to "layer 3.png" into indices 1 to 3, so Assets.layers must have
        // length 4 or more and its slot 0 is not set here.
        for (int i = 1; i <= 3; i++)
        {
            Assets.layers[i] = AssetRegistry.assets.get(AssetNames.bgDir + "layer " + i + "." + AssetNames.pngExtension, Texture.class);
        }
    }
}
