package com.peltevo.runnerdash.mob.gameplay.sprites.enemies;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.Array;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;

/** Moving enemy that reverses its horizontal direction on contact. */
public final class MovingEnemy extends EnemySprite {
    private int frameStep = 30;
    private int frameWidth = 30;
    private int frameHeight = 30;
    private int offset = 0;
    private Array frames = new Array();
    private Animation<TextureRegion> animation;
    private float stateTime;
    private boolean reversed;

    /** Defines an enemy on the given screen at the given starting position.
     * 
     * @param gameRef owning game screen.
     * @param x starting x position.
     * @param y starting y position.
     */
    public MovingEnemy(GameScreen gameRef, float x, float y) {
        super(gameRef, x, y);
        // Three 30x30 frames are cut at x = 0, 30 and 60; frameStep equals frameWidth, so the
        // frames touch with no gap.
        for (int i = 0; i <= 2; i++) {
            this.frames.add(new TextureRegion(gameRef.getAtlas().findRegion("anal_six"),
                i * this.frameStep, 0, this.frameWidth, this.frameHeight));
        }
        // At 0.025 s per frame, one loop of the three frames takes 0.075 s.
        this.animation = new Animation(0.025f, this.frames);
        this.stateTime = 0;
        // The 30x30 frame becomes 0.3 x 0.3 in world units.
        this.setBounds(this.getX(), this.getY(), this.frameWidth / 100f, this.frameHeight / 100f);
        this.reversed = false;
    }

    /** Creates a physics body based on the enemy's dimensions and defined
     * behavior. */
    @Override
    protected final void initBody() {
        // This runs from super() before the field initializers, so frameStep, frames and the other
        // fields are not set yet.
        BodyDef bodyDef = new BodyDef();
        bodyDef.position.set(this.getX(), this.getY());
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        this.body = this.world.createBody(bodyDef);

        // Define characteristics
        FixtureDef fixtureDef = new FixtureDef();
        CircleShape shape = new CircleShape();
        // The radius of 0.1 is a third of the 0.3 sprite width.
        shape.setRadius(10f / 100f);
        fixtureDef.filter.categoryBits = 64;
        fixtureDef.filter.maskBits = 4079;
        fixtureDef.shape = shape;
        this.body.createFixture(fixtureDef).setUserData(this);

        // Define properties
        PolygonShape head = new PolygonShape();
        Vector2[] vertices = { new Vector2(-5, 8).scl(1 / 100f), new Vector2(5, 8).scl(1 / 100f),
            new Vector2(-3, 3).scl(1 / 100f), new Vector2(3, 3).scl(1 / 100f) };
        head.set(vertices);
        // fixtureDef is reused, so the head keeps mask bits 4079; restitution 0.5 and category 128
        // apply to the head only, and the circle stays at 64.
        fixtureDef.shape = head;
        fixtureDef.restitution = 0.5f;
        fixtureDef.filter.categoryBits = 128;
        this.body.createFixture(fixtureDef).setUserData(this);
        shape.dispose();
        head.dispose();
    }

    /** Updates the enemy's position and animation.
     *
     * @param delta
     *            non-fixed delta renderer time. */
    @Override
    public final void update(float delta) {
        this.stateTime = this.stateTime + delta;
        // Velocity is reapplied on every update, so contacts change the speed for at most one
        // step.
        this.body.setLinearVelocity(this.velocity);
        // The sprite is centred on the body on both axes.
        this.setPosition(this.body.getPosition().x - this.getWidth() / 2,
            this.body.getPosition().y - this.getHeight() / 2);
        this.setRegion(this.animation.getKeyFrame(this.stateTime, true));
    }

    /** Reacts to a contact by reversing direction. */
    @Override
    public final void onContact() {
        // For example, (-1, -2) becomes (1, -2), which takes effect on the next update.
        this.reverseDirection(true, false);
    }

    @Override
    public final void draw(Batch batch) {
        super.draw(batch);
    }
}
