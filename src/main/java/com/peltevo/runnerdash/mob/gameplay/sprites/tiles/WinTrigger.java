package com.peltevo.runnerdash.mob.gameplay.sprites.tiles;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.World;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class WinTrigger extends TileBlock {
    /** Constructor.
     *
     * @param world physics world.
     * @param map tiled map.
     * @param bounds block bounds.
     * @param object map object of the block. */
    public WinTrigger(World world, TiledMap map, Rectangle bounds, MapObject object) {
        super(world, map, bounds, object);
        this.fixture.setUserData(this);
        this.setCategory((short) 8);
    }

    /** Plays the win sound, steps the world once, stores the tile id and bonus, clears the cell and changes the category. */
    @Override
    public final void onHit() {
        AssetRegistry.assets.get(AssetNames.fxDir
            + "_win." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
        // This is one extra world step of about 1.33 ms (1/750 s) with 6 velocity and 2 position
        // iterations, run before the tile is read and cleared.
        GameScreen.world.step(0.0013333333f, 6, 2);
        Assets.lastTileId = (short)
            this.getTileCell().getTile().getId();
        // The bonus is assigned rather than added, so it replaces any earlier value with 25.
        Assets.pendingScore = 25;
        // The cell is cleared only after the id is read, and from here getTile() is null.
        this.getTileCell().setTile(null);
        // The category changes from 8 to 16, the same as for a hit brick.
        this.setCategory((short) 16);
    }
}
