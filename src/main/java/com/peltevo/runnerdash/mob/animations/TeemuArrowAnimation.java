/*
 * Loads the teemu_arrow PNG, cuts two frames from it and stores them as an Animation at 0.235 s
 * per frame in Assets.teemuArrowAnimation. It resets Assets.teemuArrowStateTime to 0 and keeps the
 * texture in Assets.teemuArrowTexture.
 */
package com.peltevo.runnerdash.mob.animations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class TeemuArrowAnimation {
	public TeemuArrowAnimation(){
        Assets.teemuArrowTexture = new Texture(Gdx.files.internal(AssetNames.itemsDir + "teemu_arrow."+AssetNames.pngExtension));

        TextureRegion[] allFrames = new TextureRegion[1 * 2];
        int nextFrame=0;

        for( int j = 1; j <= 1; j++ ) {
            for (int i = 1; i <= 2; i++) {
                TextureRegion[][] tmp = null;
                // frame 1 is the whole texture, frame 2 its top-left pixel
                if (i == 2)
                    tmp = TextureRegion.split(Assets.teemuArrowTexture, 1, 1);
                else
                    tmp = TextureRegion.split(Assets.teemuArrowTexture, Assets.teemuArrowTexture.getWidth(), Assets.teemuArrowTexture.getHeight());
                allFrames[nextFrame++] = tmp[0][i - 1];
            }
        }
        // At 0.235 s per frame the pair spans 0.47 s of state time, so each frame stays up for
        // about 14 draws at 60 fps.
        Assets.teemuArrowAnimation = new Animation(0.235f, allFrames);
        Assets.teemuArrowStateTime = 0f;
	}
}
