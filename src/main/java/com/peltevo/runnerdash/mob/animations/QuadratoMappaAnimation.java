/*
 * Loads the QUADRATO X MAPPA sprite PNG and builds a two-frame Animation at 0.094 s per frame. It
 * stores the animation, its texture and a zeroed state time in static Assets fields.
 */
package com.peltevo.runnerdash.mob.animations;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class QuadratoMappaAnimation {
	public QuadratoMappaAnimation() {
        // Texture construction needs the libgdx OpenGL context, so this constructor must run on
        // the thread that owns that context, after startup.
        Assets.quadratoMappaTexture = new Texture(AssetNames.itemsDir + "QUADRATO X MAPPA sprite." + AssetNames.pngExtension);

        TextureRegion[] allFrames = new TextureRegion[1 * 2];
        int nextFrame = 0;

        for (int j = 1; j <= 1; j++) {
            for (int i = 1; i <= 2; i++) {
                TextureRegion[][] tmp = null;
                // frame 1 is the whole texture, frame 2 its top-left pixel
                if (i == 2)
                    tmp = TextureRegion.split(Assets.quadratoMappaTexture, 1, 1);
                else
                    tmp = TextureRegion.split(Assets.quadratoMappaTexture, Assets.quadratoMappaTexture.getWidth(), Assets.quadratoMappaTexture.getHeight());
                allFrames[nextFrame++] = tmp[0][i - 1];
            }
        }
        // Both frames together cover 0.188 s of state time.
        Assets.quadratoMappaAnimation = new Animation(0.094f, allFrames);
        Assets.quadratoMappaStateTime = 0f;

	}
}
