/*
 * Loads the jump image into Assets and builds jumpAnimation from it, the whole image followed by
 * one of its pixels, with jumpTime reset so playback begins on the full image.
 */
package com.peltevo.runnerdash.mob.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class JumpAnimation {

  public JumpAnimation() {
    Assets.jumpTexture = new Texture(Gdx.files.internal(AssetNames.textMappedDir + "JUMP! (r)." + AssetNames.pngExtension));
    TextureRegion frames[] = new TextureRegion[1 * 2];
    int index = 0;
    for (int row = 1; row <= 1; ++row) {
      for (int col = 1; col <= 2; ++col) {
        TextureRegion frame[][];
        // the second frame is a single 1x1 pixel of the texture
        if (col == 2) {
          frame = TextureRegion.split(Assets.jumpTexture, 1, 1);
        } else {
          frame = TextureRegion.split(Assets.jumpTexture, Assets.jumpTexture.getWidth(), Assets.jumpTexture.getHeight());
        }
        frames[index++] = frame[row - 1][col - 1];
      }
    }
    // At 0.058 s per frame the two frames switch quickly: a clock of 0.1 s already selects the
    // pixel frame, because 0.1 / 0.058 truncates to 1.
    Assets.jumpAnimation = new Animation(0.058F, frames);
    Assets.jumpTime = 0f;
  }
}
