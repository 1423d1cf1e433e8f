/*
 * Loads the press-credit image into Assets and makes a two-frame animation from it: the entire
 * image, then one pixel from its top row, saved as pressCreditAnimation with its clock zeroed.
 */
package com.peltevo.runnerdash.mob.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class PressCreditAnimation {

  public PressCreditAnimation() {
    Assets.pressCreditTexture = new Texture(Gdx.files.internal(AssetNames.textMappedDir + "sam_press." + AssetNames.pngExtension));
    TextureRegion frames[] = new TextureRegion[1 * 2];
    int index = 0;
    for (int row = 1; row <= 1; ++row) {
      for (int col = 1; col <= 2; ++col) {
        TextureRegion frame[][];
        // the second frame is a single 1x1 pixel of the texture
        if (col == 2) {
          frame = TextureRegion.split(Assets.pressCreditTexture, 1, 1);
        } else {
          // A tile the size of the whole texture yields a single-cell grid holding the full image.
          frame = TextureRegion.split(Assets.pressCreditTexture, Assets.pressCreditTexture.getWidth(), Assets.pressCreditTexture.getHeight());
        }
        frames[index++] = frame[row - 1][col - 1];
      }
    }
    // Both frames last 0.235 seconds, so a clock of 0.3 s already shows the pixel frame.
    Assets.pressCreditAnimation = new Animation(0.235F, frames);
    Assets.pressCreditTime = 0f;
  }
}
