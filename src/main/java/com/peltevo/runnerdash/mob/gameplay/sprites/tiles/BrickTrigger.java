package com.peltevo.runnerdash.mob.gameplay.sprites.tiles;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.World;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class BrickTrigger extends TileBlock {
    /** Constructor.
     *
     * @param world physics world.
     * @param map tiled map.
     * @param bounds block bounds.
     * @param object map object of the block. */
    public BrickTrigger(World world, TiledMap map, Rectangle bounds, MapObject object) {
        super(world, map, bounds, object);
        // This attaches the block to its fixture so that the fixture's user data yields the block.
        this.fixture.setUserData(this);
        this.setCategory((short) 256);
    }

    /** Plays the brick sound, stores the tile id, clears the cell and changes the category. */
    @Override
    public final void onHit() {
        AssetRegistry.assets.get(AssetNames.fxDir
            + "_1_brick." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
        // The id is read before the cell is cleared, because afterwards getTile() is null and so
        // onHit can run only once per cell.
        Assets.lastTileId = (short)
            this.getTileCell().getTile().getId();
        this.getTileCell().setTile(null);
        // The category changes from 256 to 16 after the hit.
        this.setCategory((short) 16);
    }
}
