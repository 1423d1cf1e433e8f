/*
 * Builds a Box2D enemy whose sprite shows either a looping four-frame animation or a single idle
 * frame, chosen by an integer state. The base constructor calls initBody before the frame fields
 * here are set, so initBody may rely only on the position and the world. Each update picks the
 * frame for the current state, advances or restarts the state timer, and places the sprite over
 * the body. A contact sets the player's static landing lock instead of changing this enemy.
 */
package com.peltevo.runnerdash.mob.gameplay.sprites.enemies;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.Array;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;
import com.peltevo.runnerdash.mob.player.Player;

/** Enemy with a four-frame animation and a single idle frame. */
public final class AnimatedEnemy extends EnemySprite {
    private Animation<TextureRegion> animation;

    private Array frames;

    private TextureRegion idleFrame;

    private float stateTime;

    private int state;
    private int prevState;
    /** Constructor - initializes the enemy sprite.
     * 
     * @param game owning game screen.
     * @param x starting x position.
     * @param y starting y position. */
    public AnimatedEnemy(GameScreen game, float x, float y) {
        super(game, x, y);

        this.frames = new Array();
        for (int i = 0; i < 4; i++) {
            // Frames are 32x48 pixel cells from one atlas region, stepped 32 pixels right: x = 0,
            // 32, 64, 96.
            this.frames.add(new TextureRegion(game.getAtlas().findRegion("anal_one"), i * 32, 0, 32, 48));
        }
        this.animation = new Animation(0.1f, this.frames);
        // The idle frame is the fifth cell, at x = 128, just after the four animation frames.
        this.idleFrame = new TextureRegion(game.getAtlas().findRegion("anal_one"), 128, 0, 32, 48);
        this.prevState = 1;
        this.state = 1;

        // The sprite is sized in world units: 16/100 = 0.16 wide and 24/100 = 0.24 high.
        this.setBounds(this.getX(), this.getY(), 16 / 100f, 24 / 100f);
    }

    /** Creates a physics body based on the enemy's dimensions and defined behavior. */
    @Override
    protected final void initBody() {
        BodyDef bodyDef = new BodyDef();
        bodyDef.position.set(this.getX(), this.getY());
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        this.body = this.world.createBody(bodyDef);

        // Define characteristics
        FixtureDef fixtureDef = new FixtureDef();
        CircleShape shape = new CircleShape();
        shape.setRadius(6f / 100f);
        fixtureDef.filter.categoryBits = 2048;
        fixtureDef.filter.maskBits = 4079;
        fixtureDef.shape = shape;
        this.body.createFixture(fixtureDef).setUserData(this);

        // Define properties
        PolygonShape head = new PolygonShape();
        Vector2[] vertices = { new Vector2(-5, 8).scl(1 / 100f), new Vector2(5, 8).scl(1 / 100f),
            new Vector2(-3, 3).scl(1 / 100f), new Vector2(3, 3).scl(1 / 100f) };

        head.set(vertices);
        fixtureDef.shape = head;
        fixtureDef.restitution = 1.6f;
        fixtureDef.filter.categoryBits = 128;
        // The same FixtureDef is reused, so this second fixture keeps the mask bits set above
        // while its shape, restitution and category change.
        this.body.createFixture(fixtureDef).setUserData(this);
        shape.dispose();
        head.dispose();
    }

    /** Updates the enemy's position and animation.
     * 
     * @param delta non-fixed delta renderer time. */
    @Override
    public final void update(float delta) {
        TextureRegion region = null;
        switch (this.state) {
            case 1:
                region = this.animation.getKeyFrame(this.stateTime, true);
                break;
            case 2:
                region = this.animation.getKeyFrame(this.stateTime, true);
            case 3:
                region = this.idleFrame;
                break;
        }
        // The timer grows only while the state is unchanged since the last update and restarts at
        // 0 on a change; the frame above was picked with the old time.
        this.stateTime = this.state == this.prevState ? this.stateTime + delta : 0;
        this.prevState = this.state;
        this.setRegion(region);
        if (this.state == 3) {
            // State 3 goes back to 1 once more than 5 of accumulated delta has passed.
            if (this.stateTime > 5) {
                this.state = 1;
            }
        }
        // Centers the sprite horizontally on the body and puts its bottom 0.08 below the body's
        // center.
        this.setPosition(this.body.getPosition().x - this.getWidth() / 2,
            this.body.getPosition().y - 8 / 100f);
    }

    /** Reacts to a contact. */
    @Override
    public final void onContact() {
        Player.landingLocked = true;
    }
}
