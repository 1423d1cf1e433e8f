/*
 * Loads the first credit image into Assets and builds a two-frame animation of the whole image and
 * one pixel of it, stored as spriteAnim with spriteTime cleared.
 */
package com.peltevo.runnerdash.mob.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class FirstCreditAnimation {

  public FirstCreditAnimation() {
    Assets.firstCreditTexture = new Texture(Gdx.files.internal(AssetNames.textMappedDir + "ALEX SAMPLE (r)." + AssetNames.pngExtension));
    TextureRegion frames[] = new TextureRegion[1 * 2];
    int index = 0;
    for (int row = 1; row <= 1; ++row) {
      for (int col = 1; col <= 2; ++col) {
        TextureRegion frame[][];
        // the second frame is a single 1x1 pixel of the texture
        if (col == 2) {
          frame = TextureRegion.split(Assets.firstCreditTexture, 1, 1);
        } else {
          frame = TextureRegion.split(Assets.firstCreditTexture, Assets.firstCreditTexture.getWidth(), Assets.firstCreditTexture.getHeight());
        }
        frames[index++] = frame[row - 1][col - 1];
      }
    }
    // At 0.235 s per frame, a clock of 0.1 s picks the full image and a clock of 0.3 s picks the
    // pixel frame.
    Assets.spriteAnim = new Animation(0.235F, frames);
    // Zeroing the clock makes the next frame lookup start on the full-image frame.
    Assets.spriteTime = 0f;
  }
}
