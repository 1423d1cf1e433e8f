package com.peltevo.runnerdash.mob.animations;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class HoleSmallAnimation {
	public HoleSmallAnimation(){
        // Takes the texture from AssetRegistry.assets instead of constructing one, so it has to
        // be available there under this exact path string.
        Assets.holeSmallTexture = AssetRegistry.assets.get(AssetNames.bgDir + "hole-small." + AssetNames.pngExtension, Texture.class);

        TextureRegion[] allFrames = new TextureRegion[1 * 2];
        int nextFrame=0;

        for( int j = 1; j <= 1; j++ ) {
            for (int i = 1; i <= 2; i++) {
                TextureRegion[][] tmp = null;
                // frame 1 is the whole texture, frame 2 its top-left pixel
                if (i == 2)
                    tmp = TextureRegion.split(Assets.holeSmallTexture, 1, 1);
                else
                    tmp = TextureRegion.split(Assets.holeSmallTexture, Assets.holeSmallTexture.getWidth(), Assets.holeSmallTexture.getHeight());
                // Frame 2 is column 1, row 0 of the pixel grid.
                allFrames[nextFrame++] = tmp[0][i - 1];
            }
        }
        Assets.holeAnim = new Animation(0.023f, allFrames);
        Assets.holeTime = 0f;
	}
}
