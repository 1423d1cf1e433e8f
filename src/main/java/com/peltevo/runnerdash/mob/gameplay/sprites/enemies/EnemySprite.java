package com.peltevo.runnerdash.mob.gameplay.sprites.enemies;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;

/** Standard base for enemy sprites. */
public abstract class EnemySprite extends Sprite {
    protected GameScreen game;
    protected World world;
    public Vector2 velocity;
    public Body body;

    /** Defines an enemy on the given screen at the given starting position.
     * 
     * @param gameRef owning game screen.
     * @param x starting x position.
     * @param y starting y position. */
    public EnemySprite(GameScreen gameRef, float x, float y) {
        this.game = gameRef;
        this.world = GameScreen.getWorld();

        // Position is set before initBody because subclasses build the body at getX() and getY().
        this.setPosition(x, y);
        // This runs before subclass field initializers, so initBody may rely only on base fields
        // and sprite state.
        this.initBody();
        // Velocity is assigned after initBody, so it is still null while the body is being built.
        this.velocity = new Vector2(-1, -2);

        // The body starts inactive.
        this.body.setActive(false);
    }

    /** Creates a physics body based on the enemy's dimensions and defined behavior. */
    protected abstract void initBody();

    /** Updates the enemy's position and animation.
     * 
     * @param delta non-fixed delta renderer time. */
    public abstract void update(float delta);

    /** Reverses the enemy's horizontal direction; the flags are ignored. */
    public final void reverseDirection(boolean x, boolean y) {
        // Only x flips, and y keeps its value and sign.
        this.velocity.x = -this.velocity.x;
    }

    /** Reacts to a contact. */
    public abstract void onContact();
}
