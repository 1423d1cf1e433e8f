/*
 * Cuts a 366x210 region and a single pixel from the PP3 background PNG and stores them in
 * Assets.titleAnimation at 0.047 s per frame. It also resets Assets.titleAnimTime to 0.
 */
package com.peltevo.runnerdash.mob.animations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class Pp3Animation {
	public Pp3Animation(){
        Assets.pp3Texture = new Texture(Gdx.files.internal(AssetNames.bgDir + "151515_ALEX_PP3." + AssetNames.pngExtension));

        TextureRegion[] allFrames = new TextureRegion[1 * 2];
        int nextFrame=0;

        for( int j = 1; j <= 1; j++ ) {
            for (int i = 1; i <= 2; i++) {
                TextureRegion[][] tmp = null;
                // frame 1 is the top-left 366x210 area, frame 2 the top-left pixel
                if (i == 2)
                    tmp = TextureRegion.split(Assets.pp3Texture, 1, 1);
                else
                    tmp = TextureRegion.split(Assets.pp3Texture,366, 210);
                // If the texture is narrower than 366 or shorter than 210, the first split yields
                // an empty grid and indexing throws. A larger texture only leaves the rest of the
                // image out of frame 1.
                allFrames[nextFrame++] = tmp[0][i - 1];
            }
        }
        Assets.titleAnimation = new Animation(0.047f, allFrames);
        Assets.titleAnimTime = 0f;
	}
}
