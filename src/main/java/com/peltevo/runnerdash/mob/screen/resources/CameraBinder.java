/*
 * Sets the tile map renderer's view from the shared game camera's current position.
 */
package com.peltevo.runnerdash.mob.screen.resources;

import com.peltevo.runnerdash.mob.gameplay.GameScreen;

public final class CameraBinder {
    public CameraBinder() {
        GameScreen.mapRenderer.setView(GameScreen.camera);
    }
}
