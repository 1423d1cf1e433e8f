/*
 * Loads the game over image into Assets and builds the two-frame titleAnimation from it: first the
 * complete image, then a single pixel, with titleTime set back to zero.
 */
package com.peltevo.runnerdash.mob.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class GameOverAnimation {

  public GameOverAnimation() {
    Assets.gameOverTexture = new Texture(Gdx.files.internal(AssetNames.textMappedDir + "GAME OVER (r)." + AssetNames.pngExtension));
    // The array is sized for one row of two columns, and index advances from 0 to 1 as col goes
    // from 1 to 2.
    TextureRegion frames[] = new TextureRegion[1 * 2];
    int index = 0;
    for (int row = 1; row <= 1; ++row) {
      for (int col = 1; col <= 2; ++col) {
        TextureRegion frame[][];
        // the second frame is a single 1x1 pixel of the texture
        if (col == 2) {
          frame = TextureRegion.split(Assets.gameOverTexture, 1, 1);
        } else {
          frame = TextureRegion.split(Assets.gameOverTexture, Assets.gameOverTexture.getWidth(), Assets.gameOverTexture.getHeight());
        }
        frames[index++] = frame[row - 1][col - 1];
      }
    }
    // Each frame is held for 0.235 seconds.
    Assets.titleAnimation = new Animation(0.235F, frames);
    Assets.titleTime = 0f;
  }
}
