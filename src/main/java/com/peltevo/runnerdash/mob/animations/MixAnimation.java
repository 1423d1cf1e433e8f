/*
 * Loads the MIX background PNG and builds from it a two-frame Animation at 0.024 s per frame. It
 * publishes the texture, the animation and a zeroed state time through static Assets fields.
 */
package com.peltevo.runnerdash.mob.animations;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class MixAnimation {
	public MixAnimation() {
        // The String constructor of Texture resolves this path as an internal file through
        // Gdx.files.internal, so it is looked up the same way as the explicit internal handles.
        Assets.mixTexture = new Texture(AssetNames.bgDir + "364_2222222222MIX--AlexMorel+sampledev." + AssetNames.pngExtension);

        TextureRegion[] allFrames = new TextureRegion[1 * 2];
        int nextFrame = 0;

        for (int j = 1; j <= 1; j++) {
            for (int i = 1; i <= 2; i++) {
                TextureRegion[][] tmp = null;
                // frame 1 is the whole texture, frame 2 its top-left pixel
                if (i == 2)
                    tmp = TextureRegion.split(Assets.mixTexture, 1, 1);
                else
                    tmp = TextureRegion.split(Assets.mixTexture, Assets.mixTexture.getWidth(), Assets.mixTexture.getHeight());
                allFrames[nextFrame++] = tmp[0][i - 1];
            }
        }
        Assets.mixAnimation = new Animation(0.024f, allFrames);
        Assets.mixStateTime = 0f;

	}
}
