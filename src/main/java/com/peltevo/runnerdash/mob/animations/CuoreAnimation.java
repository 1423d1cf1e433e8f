/*
 * Loads the CUORE PNG from the items directory, turns it into a two-frame Animation and stores the
 * texture, the animation and a zeroed state time in static Assets fields. Each construction
 * overwrites the earlier values.
 */
package com.peltevo.runnerdash.mob.animations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class CuoreAnimation {
	public CuoreAnimation(){
        // Creating a Texture needs a live OpenGL context, so this can run only after the libgdx
        // application has started.
        Assets.cuoreTexture = new Texture(Gdx.files.internal(AssetNames.itemsDir + "CUORE (r)." + AssetNames.pngExtension));

        TextureRegion[] allFrames = new TextureRegion[1 * 2];
        int nextFrame=0;

        for( int j = 1; j <= 1; j++ ) {
            for (int i = 1; i <= 2; i++) {
                TextureRegion[][] tmp = null;
                // frame 1 is the whole texture, frame 2 its top-left pixel
                if (i == 2)
                    tmp = TextureRegion.split(Assets.cuoreTexture, 1, 1);
                else
                    tmp = TextureRegion.split(Assets.cuoreTexture, Assets.cuoreTexture.getWidth(), Assets.cuoreTexture.getHeight());
                allFrames[nextFrame++] = tmp[0][i - 1];
            }
        }
        // At 0.116 s per frame, the two frames together span 0.232 s of state time.
        Assets.cuoreAnimation = new Animation(0.116f, allFrames);
        Assets.cuoreStateTime = 0f;
	}
}
