/*
 * Splits the alex+alex sheet into its left and right halves and stores them as a two-frame
 * Animation in Assets.introAnimation, with Assets.introAnimTime set to 0. The texture goes into
 * Assets.doubleFrameTexture.
 */
package com.peltevo.runnerdash.mob.animations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class DoubleFrameAnimation {
    public DoubleFrameAnimation(){
        Assets.doubleFrameTexture = new Texture(Gdx.files.internal(AssetNames.mikeDir + "alex+alex." + AssetNames.pngExtension));

        TextureRegion[] allFrames = new TextureRegion[1 * 2];
        int nextFrame=0;

        for( int j = 1; j <= 1; j++ ) {
            for (int i = 1; i <= 2; i++) {
                TextureRegion[][] tmp = null;
                    // the texture holds two frames side by side
                    tmp = TextureRegion.split(Assets.doubleFrameTexture,
                            Assets.doubleFrameTexture.getWidth()/2,
                            Assets.doubleFrameTexture.getHeight());
                // The grid is rebuilt on each pass, and i - 1 picks column 0 and then column 1.
                // With a width of 200 each frame is 100 px wide, and an odd width drops the last
                // pixel column.
                allFrames[nextFrame++] = tmp[0][i - 1];
            }
        }
        Assets.introAnimation = new Animation(0.0235f, allFrames);
        Assets.introAnimTime = 0f;

    }
}
