/*
 * Builds a level's contents from the object layers at indices 2 to 7 of GameScreen's TiledMap,
 * converting map pixels to world units by dividing by 100. Layers 7 and 6 become two lists of
 * enemy sprites. Layers 5 to 3 become trigger objects whose references are not kept. Layer 2
 * becomes static ground bodies. GameScreen's world and map must already exist when the constructor
 * runs, and getEnemies merges both enemy lists into a fresh array on each call.
 */
package com.peltevo.runnerdash.mob.level;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;
import com.peltevo.runnerdash.mob.gameplay.sprites.enemies.AnimatedEnemy;
import com.peltevo.runnerdash.mob.gameplay.sprites.enemies.EnemySprite;
import com.peltevo.runnerdash.mob.gameplay.sprites.enemies.MovingEnemy;
import com.peltevo.runnerdash.mob.gameplay.sprites.tiles.BrickTrigger;
import com.peltevo.runnerdash.mob.gameplay.sprites.tiles.GoalTrigger;
import com.peltevo.runnerdash.mob.gameplay.sprites.tiles.WinTrigger;

public final class LevelObjects {
	
	/**
	 * Holds the MovingEnemy instances from layer 6.
	 */
	private Array obstacles;
	/**
	 * Holds the AnimatedEnemy instances from layer 7.
	 */
	private Array blocks;
	
	public LevelObjects(GameScreen screen) {
		
		World world = GameScreen.getWorld();
		TiledMap map = GameScreen.getMap();
		
		// One BodyDef, shape and FixtureDef are reused for every ground rectangle, and the shape
		// is disposed once the ground is built.
		BodyDef bdef = new BodyDef();
		PolygonShape shape = new PolygonShape();
		FixtureDef fdef = new FixtureDef();
		Body body;
		
		blocks = new Array();
		// Only RectangleMapObjects are taken from each layer, so other object shapes in these
		// layers are skipped.
		for(MapObject object : map.getLayers().get(7).getObjects().getByType(RectangleMapObject.class)) {
			Rectangle rect = ((RectangleMapObject) object).getRectangle();
			// Only the rectangle's scaled corner is passed, for example x 250 becomes 2.5; its
			// width and height are not used.
			blocks.add(new AnimatedEnemy(screen, rect.getX() / 100f, rect.getY() / 100f));
		}
		
		obstacles = new Array();
		for(MapObject object : map.getLayers().get(6).getObjects().getByType(RectangleMapObject.class)) {
			Rectangle rect = ((RectangleMapObject) object).getRectangle();
			obstacles.add(new MovingEnemy(screen, rect.getX() / 100f, rect.getY() / 100f));
		}
		
		for(MapObject object : map.getLayers().get(5).getObjects().getByType(RectangleMapObject.class)) {
			Rectangle rect = (((RectangleMapObject) object).getRectangle());
			// The trigger is built only for what its constructor does; no reference to it is kept
			// here.
			new BrickTrigger(world, map, rect, object);
		}
		
		for(MapObject object : map.getLayers().get(4).getObjects().getByType(RectangleMapObject.class)) {
			Rectangle rect = (((RectangleMapObject) object).getRectangle());
			new WinTrigger(world, map, rect, object);
		}
		
		//create goal object
		for(MapObject object : map.getLayers().get(3).getObjects().getByType(RectangleMapObject.class)) {
			Rectangle rect = (((RectangleMapObject) object).getRectangle());
			new GoalTrigger(world, map, rect, object);
		}
		
		//create ground
		for(MapObject object : map.getLayers().get(2).getObjects().getByType(RectangleMapObject.class)) {
			Rectangle rect = ((RectangleMapObject) object).getRectangle();
			
			bdef.type = BodyDef.BodyType.StaticBody;
			// Box2D positions a box body by its centre, so the rectangle's centre is used; for
			// example, x 200 with width 100 gives 2.5.
			bdef.position.set((rect.getX() + rect.getWidth() / 2) / 100f, (rect.getY() + rect.getHeight() / 2) / 100f);
			
			body = world.createBody(bdef);
            // setAsBox takes half extents, so a width of 100 becomes a half-width of 0.5.
            shape.setAsBox(rect.getWidth() / 2 / 100f, rect.getHeight() / 2 / 100f);
            fdef.shape = shape;
            // The fixture gets the default filter, so ground fixtures have category bit 1.
            body.createFixture(fdef);
			
		}
		shape.dispose();
		
	}

	/**
	 * A new array is built on every call, with the layer-7 enemies first and then the layer-6
	 * ones; the enemy objects are shared, but adding to or removing from the result does not
	 * change the stored lists.
	 */
	public Array<EnemySprite> getEnemies() {
		Array objects = new Array();
		objects.addAll(blocks);
		objects.addAll(obstacles);
		
		return objects;
	}
	
	
}
