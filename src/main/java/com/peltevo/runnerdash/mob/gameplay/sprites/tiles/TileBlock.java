package com.peltevo.runnerdash.mob.gameplay.sprites.tiles;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public abstract class TileBlock {
    private TiledMap map;
    private World world;
    private Body body;
    protected Fixture fixture;

    /** Creates a new block on the given map.
     * @param worldRef physics world.
     * @param mapRef tiled map.
     * @param bounds block bounds in map units.
     * @param object map object of the block. */
    public TileBlock(World worldRef, TiledMap mapRef, Rectangle bounds, MapObject object) {
        this.world = worldRef;
        this.map = mapRef;
        Rectangle rect = ((RectangleMapObject) object).getRectangle();
        BodyDef bodyDef = new BodyDef();
        FixtureDef fixtureDef = new FixtureDef();
        PolygonShape shape = new PolygonShape();

        bodyDef.type = BodyDef.BodyType.StaticBody;
        // The body centre is the rectangle centre scaled by 1/100; for example, x 64 and width 32
        // give (64 + 16) / 100 = 0.8.
        bodyDef.position.set((bounds.getX() + bounds.getWidth() / 2) / 100f,
            (bounds.getY() + bounds.getHeight() / 2) / 100f);
        this.body = this.world.createBody(bodyDef);

        // setAsBox takes half extents, so width 32 gives a half width of 0.16 and a box 0.32 wide.
        shape.setAsBox((bounds.getWidth() / 2) / 100f, (bounds.getHeight() / 2) / 100f);
        fixtureDef.shape = shape;
        // The fixture keeps the default filter until setCategory is called.
        this.fixture = this.body.createFixture(fixtureDef);
        shape.dispose();
    }

    /** Called when the block is hit. */
    public abstract void onHit();

    /** Sets the category bits of this block's fixture.
     *
     * @param bits short value representing the object's category bit. */
    public final void setCategory(short bits) {
        // A fresh Filter replaces the whole filter, so mask and group return to the Filter
        // defaults and only the category comes from the argument.
        Filter filter = new Filter();
        filter.categoryBits = bits;
        this.fixture.setFilterData(filter);
    }

    /** Gets the cell of layer 1 at the block's body position.
     *
     * @return Cell of the block being hit. */
    public final TiledMapTileLayer.Cell getTileCell() {
        // Layer index 1 must be a TiledMapTileLayer or the cast fails.
        TiledMapTileLayer layer = (TiledMapTileLayer) this.map.getLayers().get(1);
        // The position is scaled back by 100, divided by 26 and truncated; for example, x 0.8
        // gives 80 / 26 = 3.07, which is column 3.
        return layer.getCell((int) (this.body.getPosition().x * 100f / 26f),
            (int) (this.body.getPosition().y * 100f / 26f));
    }
}
