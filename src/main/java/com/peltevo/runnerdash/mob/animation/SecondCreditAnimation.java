/*
 * Loads the second credit image into Assets and builds finaleAnim from it: the full image first,
 * then one pixel, with finaleTime set to zero so drawing restarts on the full image.
 */
package com.peltevo.runnerdash.mob.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class SecondCreditAnimation {

  public SecondCreditAnimation() {
    Assets.secondCreditTexture = new Texture(Gdx.files.internal(AssetNames.textMappedDir + "EXAMPLEMAN (r)." + AssetNames.pngExtension));
    TextureRegion frames[] = new TextureRegion[1 * 2];
    int index = 0;
    for (int row = 1; row <= 1; ++row) {
      for (int col = 1; col <= 2; ++col) {
        TextureRegion frame[][];
        // the second frame is a single 1x1 pixel of the texture
        if (col == 2) {
          // The pixel kept is at x=1, y=0, so an image one pixel wide has no column 1 here and the
          // indexing below fails.
          frame = TextureRegion.split(Assets.secondCreditTexture, 1, 1);
        } else {
          frame = TextureRegion.split(Assets.secondCreditTexture, Assets.secondCreditTexture.getWidth(), Assets.secondCreditTexture.getHeight());
        }
        frames[index++] = frame[row - 1][col - 1];
      }
    }
    Assets.finaleAnim = new Animation(0.235F, frames);
    Assets.finaleTime = 0f;
  }
}
