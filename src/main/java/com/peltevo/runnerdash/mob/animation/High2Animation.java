/*
 * Loads the HIGH2 image and builds a two-frame animation from a 52x11 region at its top-left
 * corner and from one pixel, stored in the high2 fields of Assets.
 */
package com.peltevo.runnerdash.mob.animation;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class High2Animation {

  public High2Animation() {
    Assets.high2Texture = new Texture(AssetNames.textMappedDir + "HIGH2 (c)." + AssetNames.pngExtension);
    TextureRegion frames[] = new TextureRegion[1 * 2];
    int index = 0;
    for (int row = 1; row <= 1; ++row) {
      for (int col = 1; col <= 2; ++col) {
        TextureRegion frame[][];
        // the second frame is a single 1x1 pixel of the texture
        if (col == 2) {
          frame = TextureRegion.split(Assets.high2Texture, 1, 1);
        } else {
          // The texture must be at least 52 pixels wide and 11 tall; if it is smaller, the split
          // grid has no cell at [0][0].
          frame = TextureRegion.split(Assets.high2Texture, 52, 11);
        }
        frames[index++] = frame[row - 1][col - 1];
      }
    }
    // At 32768 s per frame, frame 0 stays up for about nine hours of clock time.
    Assets.high2Animation = new Animation(32768.0F, frames);
    Assets.high2Time = 0f;
  }
}
