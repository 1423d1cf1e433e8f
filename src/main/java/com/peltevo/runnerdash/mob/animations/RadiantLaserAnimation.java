/*
 * Loads the RADIANT-LASER background PNG and stores a two-frame Animation with a 0.0001 s frame
 * duration in Assets.radiantAnim. It sets Assets.radiantTime to 0 and keeps the texture in
 * Assets.radiantLaserTexture.
 */
package com.peltevo.runnerdash.mob.animations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class RadiantLaserAnimation {
	public RadiantLaserAnimation(){
        Assets.radiantLaserTexture = new Texture(Gdx.files.internal(AssetNames.bgDir + "2RADIANT-LASER." + AssetNames.pngExtension));

        TextureRegion[] allFrames = new TextureRegion[1 * 2];
        int nextFrame=0;

        for( int j = 1; j <= 1; j++ ) {
            for (int i = 1; i <= 2; i++) {
                TextureRegion[][] tmp = null;
                // frame 1 is the whole texture, frame 2 its top-left pixel
                if (i == 2)
                    tmp = TextureRegion.split(Assets.radiantLaserTexture, 1, 1);
                else
                    tmp = TextureRegion.split(Assets.radiantLaserTexture, Assets.radiantLaserTexture.getWidth(), Assets.radiantLaserTexture.getHeight());
                allFrames[nextFrame++] = tmp[0][i - 1];
            }
        }
        // 0.0001 s is far below a 60 fps frame of about 0.0167 s, so one render frame's advance in
        // state time spans roughly 167 frame durations.
        Assets.radiantAnim = new Animation(0.0001f, allFrames);
        Assets.radiantTime = 0f;
		
	}
}
