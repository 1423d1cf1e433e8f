/*
 * Loads the arcade image into a shared Assets texture and builds a two-frame animation from it:
 * the whole image, then a single pixel of it. The animation and its clock are stored in Assets for
 * later drawing, and each frame lasts about 50 seconds.
 */
package com.peltevo.runnerdash.mob.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class ArcadeAnimation {

  public ArcadeAnimation() {
    Assets.arcadeTexture = new Texture(Gdx.files.internal(AssetNames.textMappedDir + "ARCADE (y)." + AssetNames.pngExtension));
    TextureRegion frames[] = new TextureRegion[1 * 2];
    int index = 0;
    for (int row = 1; row <= 1; ++row) {
      for (int col = 1; col <= 2; ++col) {
        TextureRegion frame[][];
        // the second frame is a single 1x1 pixel of the texture
        if (col == 2) {
          frame = TextureRegion.split(Assets.arcadeTexture, 1, 1);
        } else {
          frame = TextureRegion.split(Assets.arcadeTexture, Assets.arcadeTexture.getWidth(), Assets.arcadeTexture.getHeight());
        }
        frames[index++] = frame[row - 1][col - 1];
      }
    }
    // At 50.0235 s per frame, a clock of 30 s selects the full image and a clock of 60 s selects
    // the pixel frame.
    Assets.arcadeAnimation = new Animation(50.0235F, frames);
    Assets.arcadeTime = 0f;
  }
}
