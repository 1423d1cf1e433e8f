package com.peltevo.runnerdash.mob.screen.resources;

import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;

/**
 * Constructing this disposes every screen resource, so it must run once only. teemuArrowTexture is
 * freed only when manualControl is set.
 */
public final class ResourceDisposer {
    public ResourceDisposer() {
        GameScreen.map.dispose();
        GameScreen.mapRenderer.dispose();
        GameScreen.world.dispose();
        GameScreen.hudOverlay.dispose();
        GameScreen.stage.dispose();
        Assets.levelTexture.dispose();
        if (Assets.manualControl) {
            Assets.teemuArrowTexture.dispose();
        }
        Assets.mixTexture.dispose();
        Assets.cuoreTexture.dispose();
        Assets.pressStartTexture.dispose();
        Assets.high2Texture.dispose();
        Assets.jumpTexture.dispose();
    }
}
