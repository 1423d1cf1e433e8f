/*
 * Wraps a particle effect in a scene2d Image actor so the stage drives it. The constructor loads
 * the effect definition against AssetRegistry.atlas and starts it, act advances it by the frame
 * delta, and draw paints it over the image. The effect sits in a static field, so each new overlay
 * replaces the one every instance updates and draws.
 */
package com.peltevo.runnerdash.mob.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.peltevo.runnerdash.mob.AssetRegistry;

public final class ParticleOverlay extends Image
{
    /**
     * Static and shared: constructing another overlay swaps in a new effect for all of them.
     */
    public static ParticleEffect particleEffect;
    public static boolean isPaused = false, isFinished = false;

	public ParticleOverlay()
    {
        particleEffect = new ParticleEffect();
        // AssetLoader must have built AssetRegistry.atlas first, since the effect takes its images
        // from that atlas.
        particleEffect.load(Gdx.files.internal("VFX/1052510.p"), AssetRegistry.atlas);
        particleEffect.start();
    }

    @Override
    public final void act(final float delta)
    {
        super.act(delta);
        // Advancing by the same delta as the actor keeps the particles in step with the stage's
        // timing.
        particleEffect.update(delta);
    }

    @Override
    public final void draw(final Batch batch, final float parentAlpha)
    {
        super.draw(batch, parentAlpha);

        // Drawn after the image, so the particles appear on top of it.
        particleEffect.draw(batch);
    }

    /**
     * These overrides move the actor and the emitter. setX pins the emitter's y at 99, and setY
     * pins its x at 182.
     */
    @Override
    public final void setX(final float x)
    {
        super.setX(x);
        particleEffect.setPosition(x, 99f);
    }

    @Override
    public final void setY(float y)
    {
        super.setY(y);
        particleEffect.setPosition(182f, y);
    }
}
