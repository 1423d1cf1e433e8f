/*
 * Draws the sprite through the normal Sprite path only while its hidden flag is false.
 */
package com.peltevo.runnerdash.mob.gameplay.sprites.objects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

public abstract class HideableSprite extends Sprite {
    private boolean hidden;

    @Override
    public void draw(Batch batch) {
        if (!this.hidden) {
            super.draw(batch);
        }
    }
}
