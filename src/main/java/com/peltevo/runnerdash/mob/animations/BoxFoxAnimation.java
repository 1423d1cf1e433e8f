/*
 * Loads the box fox PNG, cuts two frames from it and publishes them through static Assets fields
 * as an Animation with its time value set to 0. Nothing is returned, and constructing it again
 * overwrites those fields with a new texture and animation.
 */
package com.peltevo.runnerdash.mob.animations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class BoxFoxAnimation {
	public BoxFoxAnimation(){
        Assets.boxFoxTexture = new Texture(Gdx.files.internal(AssetNames.itemsDir + "boxFox." + AssetNames.pngExtension));

        TextureRegion[] allFrames = new TextureRegion[1 * 2];
        int nextFrame=0;

        for( int j = 1; j <= 1; j++ ) {
            for (int i = 1; i <= 2; i++) {
                TextureRegion[][] tmp = null;
                // frame 1 is the whole texture, frame 2 its top-left pixel
                if (i == 2)
                    tmp = TextureRegion.split(Assets.boxFoxTexture, 1, 1);
                else
                    tmp = TextureRegion.split(Assets.boxFoxTexture, Assets.boxFoxTexture.getWidth(), Assets.boxFoxTexture.getHeight());
                // On the second pass the 1x1 grid is indexed at column i - 1 = 1, so the texture
                // must be at least two pixels wide.
                allFrames[nextFrame++] = tmp[0][i - 1];
            }
        }
        Assets.boxFoxAnimation = new Animation(0.0235f, allFrames);
        Assets.boxFoxTime = 0f;
	}
}
