/*
 * Loads the RunnerDash title PNG and builds a two-frame Animation at 0.023 s per frame. It writes
 * the animation to Assets.splashAnimation with Assets.splashTime reset to 0, and keeps the texture
 * in Assets.runnerDashTitleTexture.
 */
package com.peltevo.runnerdash.mob.animations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class RunnerDashTitleAnimation {
	public RunnerDashTitleAnimation(){
        Assets.runnerDashTitleTexture = new Texture(Gdx.files.internal(AssetNames.runnerDashDir + "364, RunnerDash." + AssetNames.pngExtension));

        TextureRegion[] allFrames = new TextureRegion[1 * 2];
        int nextFrame=0;

        for( int j = 1; j <= 1; j++ ) {
            for (int i = 1; i <= 2; i++) {
                TextureRegion[][] tmp = null;
                // frame 1 is the whole texture, frame 2 its top-left pixel
                if (i == 2)
                    tmp = TextureRegion.split(Assets.runnerDashTitleTexture, 1, 1);
                else
                    tmp = TextureRegion.split(Assets.runnerDashTitleTexture, Assets.runnerDashTitleTexture.getWidth(), Assets.runnerDashTitleTexture.getHeight());
                allFrames[nextFrame++] = tmp[0][i - 1];
            }
        }
        // RetrySelectorAnimation assigns these same fields with a 0.235 s animation, so
        // construction order decides which one remains. Each call also restarts the shared time at
        // 0.
        Assets.splashAnimation = new Animation(0.023f, allFrames);
        Assets.splashTime = 0f;
		
	}
}
