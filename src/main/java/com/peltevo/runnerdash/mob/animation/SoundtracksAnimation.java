/*
 * Loads the soundtracks image into Assets and builds a two-frame animation from it: a 233x30
 * region from its top-left corner, then one pixel, stored as soundtracksAnim with a cleared clock.
 */
package com.peltevo.runnerdash.mob.animation;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class SoundtracksAnimation {

  public SoundtracksAnimation() {
    Assets.soundtracksTexture = new Texture(Gdx.files.internal(AssetNames.textMappedDir + "soundtracks." + AssetNames.pngExtension));
    TextureRegion frames[] = new TextureRegion[1 * 2];
    int index = 0;
    for (int row = 1; row <= 1; ++row) {
      for (int col = 1; col <= 2; ++col) {
        TextureRegion frame[][];
        // the second frame is a single 1x1 pixel of the texture
        if (col == 2) {
          frame = TextureRegion.split(Assets.soundtracksTexture, 1, 1);
        } else {
          // This is a fixed 233x30 tile, not the texture's own size; an image of 466x30 would give
          // two cells, and only the left one is used.
          frame = TextureRegion.split(Assets.soundtracksTexture, 233, 30);
        }
        frames[index++] = frame[row - 1][col - 1];
      }
    }
    Assets.soundtracksAnim = new Animation(0.235F, frames);
    Assets.soundtracksTime = 0f;
  }
}
