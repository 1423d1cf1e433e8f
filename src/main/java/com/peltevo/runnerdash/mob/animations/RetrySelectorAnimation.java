/*
 * Loads the retry selector PNG and builds a two-frame Animation at 0.235 s per frame. It writes
 * the animation to Assets.splashAnimation with Assets.splashTime set to 0, and keeps the texture
 * in Assets.retrySelectorTexture.
 */
package com.peltevo.runnerdash.mob.animations;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class RetrySelectorAnimation {
	public RetrySelectorAnimation() {
        Assets.retrySelectorTexture = new Texture(AssetNames.itemsDir + "YOU MUST RETRY! - selector." + AssetNames.pngExtension);

        TextureRegion[] allFrames = new TextureRegion[1 * 2];
        int nextFrame = 0;

        for (int j = 1; j <= 1; j++) {
            for (int i = 1; i <= 2; i++) {
                TextureRegion[][] tmp = null;
                // frame 1 is the whole texture, frame 2 its top-left pixel
                if (i == 2)
                    tmp = TextureRegion.split(Assets.retrySelectorTexture, 1, 1);
                else
                    tmp = TextureRegion.split(Assets.retrySelectorTexture, Assets.retrySelectorTexture.getWidth(), Assets.retrySelectorTexture.getHeight());
                allFrames[nextFrame++] = tmp[0][i - 1];
            }
        }
        // RunnerDashTitleAnimation writes the same two fields, so whichever of the two
        // constructors runs last decides which animation Assets.splashAnimation holds.
        Assets.splashAnimation = new Animation(0.235f, allFrames);
        Assets.splashTime = 0f;

	}
}
