/*
 * Loads the console image into Assets and turns it into a two-frame animation, the full picture
 * and then one pixel of it, saved with its clock reset to zero.
 */
package com.peltevo.runnerdash.mob.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class ConsoleAnimation {

  public ConsoleAnimation() {
    Assets.consoleTexture = new Texture(Gdx.files.internal(AssetNames.textMappedDir + "CONSOLE (y)." + AssetNames.pngExtension));
    TextureRegion frames[] = new TextureRegion[1 * 2];
    int index = 0;
    for (int row = 1; row <= 1; ++row) {
      for (int col = 1; col <= 2; ++col) {
        TextureRegion frame[][];
        // the second frame is a single 1x1 pixel of the texture
        if (col == 2) {
          // The pixel is taken at row 0, column 1 of a grid of single pixels, so the texture must
          // be at least two pixels wide; a 100x20 image allocates 2000 regions here to keep one.
          frame = TextureRegion.split(Assets.consoleTexture, 1, 1);
        } else {
          frame = TextureRegion.split(Assets.consoleTexture, Assets.consoleTexture.getWidth(), Assets.consoleTexture.getHeight());
        }
        frames[index++] = frame[row - 1][col - 1];
      }
    }
    Assets.consoleAnimation = new Animation(50.0235F, frames);
    Assets.consoleTime = 0f;
  }
}
