/*
 * Loads the _selector2 PNG from the items directory and publishes a two-frame Animation at 0.117 s
 * per frame through static Assets fields. It also stores the texture and a zeroed state time
 * there.
 */
package com.peltevo.runnerdash.mob.animations;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class SelectorAnimation {
	public SelectorAnimation(){
        Assets.selectorTexture = new Texture(AssetNames.itemsDir + "_selector2." + AssetNames.pngExtension);
        TextureRegion[] allFrames = new TextureRegion[1 * 2];
        int nextFrame=0;

        for( int j = 1; j <= 1; j++ ) {
            for (int i = 1; i <= 2; i++) {
                TextureRegion[][] tmp = null;
                // frame 1 is the whole texture, frame 2 its top-left pixel
                if (i == 2)
                    tmp = TextureRegion.split(Assets.selectorTexture, 1, 1);
                else
                    tmp = TextureRegion.split(Assets.selectorTexture, Assets.selectorTexture.getWidth(), Assets.selectorTexture.getHeight());
                // The slot nextFrame advances from 0 to 1. The second pass reads column 1 of the
                // 1x1 grid, so the image must be at least two pixels wide.
                allFrames[nextFrame++] = tmp[0][i - 1];
            }
        }
        Assets.selectorAnimation = new Animation(0.117f, allFrames);
        Assets.selectorStateTime = 0f;
    }
}
