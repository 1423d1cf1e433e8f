/*
 * Loads the congratulations image into Assets and builds a two-frame animation from it: the full
 * image, then one pixel taken from it. The result and its zeroed clock go into the gameOver fields
 * of Assets, and the frame length is read from Assets.congratulationsFrameDuration.
 */
package com.peltevo.runnerdash.mob.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class CongratulationsAnimation {

  public CongratulationsAnimation() {
    Assets.congratulationsTexture = new Texture(Gdx.files.internal(AssetNames.textMappedDir + "CONGRATULATIONS (y)." + AssetNames.pngExtension));
    TextureRegion frames[] = new TextureRegion[1 * 2];
    int index = 0;
    for (int row = 1; row <= 1; ++row) {
      for (int col = 1; col <= 2; ++col) {
        TextureRegion frame[][];
        // the second frame is a single 1x1 pixel of the texture
        if (col == 2) {
          frame = TextureRegion.split(Assets.congratulationsTexture, 1, 1);
        } else {
          // Splitting by the texture's own width and height gives a 1x1 grid whose only cell is
          // the whole image.
          frame = TextureRegion.split(Assets.congratulationsTexture, Assets.congratulationsTexture.getWidth(), Assets.congratulationsTexture.getHeight());
        }
        frames[index++] = frame[row - 1][col - 1];
      }
    }
    Assets.gameOverAnimation = new Animation(Assets.congratulationsFrameDuration, frames);
    Assets.gameOverTime = 0f;
  }
}
