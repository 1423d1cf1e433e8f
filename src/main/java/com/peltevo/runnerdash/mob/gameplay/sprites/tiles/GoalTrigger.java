package com.peltevo.runnerdash.mob.gameplay.sprites.tiles;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.World;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.assets.AssetNames;

public final class GoalTrigger extends TileBlock {
    /** Constructor.
     *
     * @param world Physics world.
     * @param map Tiled map.
     * @param bounds Tile bounds.
     * @param object Map object of the tile. */
    public GoalTrigger(World world, TiledMap map, Rectangle bounds, MapObject object) {
        super(world, map, bounds, object);
        // This attaches the block to its fixture, as the other triggers do.
        this.fixture.setUserData(this);
        // onHit plays the same win sound as WinTrigger but leaves the cell and category 4
        // unchanged, so every hit plays it again.
        this.setCategory((short) 4);
    }

    /** On hit operation. */
    @Override
    public final void onHit() {
        AssetRegistry.assets.get(AssetNames.fxDir
            + "_win." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
    }
}
