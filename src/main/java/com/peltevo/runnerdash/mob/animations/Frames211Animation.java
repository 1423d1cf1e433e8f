/*
 * Wraps the 211111111 background PNG as a two-frame Animation at 0.117 s per frame and stores it
 * with a zeroed time in Assets.titleAnim and Assets.titleTime. These fields differ from
 * Assets.titleAnimation, which the PP3 loader writes, so both animations can coexist.
 */
package com.peltevo.runnerdash.mob.animations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class Frames211Animation {
	public Frames211Animation(){
        Assets.frames211Texture = new Texture(Gdx.files.internal(AssetNames.bgDir + "211111111." + AssetNames.pngExtension));

        TextureRegion[] allFrames = new TextureRegion[1 * 2];
        int nextFrame=0;

        for( int j = 1; j <= 1; j++ ) {
            for (int i = 1; i <= 2; i++) {
                TextureRegion[][] tmp = null;
                // frame 1 is the whole texture, frame 2 its top-left pixel
                if (i == 2)
                    tmp = TextureRegion.split(Assets.frames211Texture, 1, 1);
                else
                    tmp = TextureRegion.split(Assets.frames211Texture, Assets.frames211Texture.getWidth(), Assets.frames211Texture.getHeight());
                // The second frame comes from column 1 of the 1x1 grid, which requires a texture
                // at least two pixels wide.
                allFrames[nextFrame++] = tmp[0][i - 1];
            }
        }
        Assets.titleAnim = new Animation(0.117f, allFrames);
        Assets.titleTime = 0f;

	}
}
