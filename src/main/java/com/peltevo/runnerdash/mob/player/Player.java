/*
 * Drives one player character that is both a libGDX sprite and a Box2D circle body. The
 * constructor cuts its frames from the atlas, builds the body in GameScreen's world and stores it
 * in the static body, so it must run before handleBounce or update. Each update(float) first
 * checks the end conditions: a collision hit or the final section call explode(), and no lives, a
 * tap, time up, a fall or a long idle call die(). It then respawns the body after a fall, turns
 * body velocity into animState and state, maps animState through StateMap to a texture region,
 * fires bounces, awards lives and flips facing. Most fields are static and are read or written by
 * GameScreen, HudState, HudOverlay, Assets and AssetRegistry, so order within update matters.
 */
package com.peltevo.runnerdash.mob.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.peltevo.runnerdash.mob.Assets;
import com.peltevo.runnerdash.mob.AssetRegistry;
import com.peltevo.runnerdash.mob.gameplay.GameScreen;
import com.peltevo.runnerdash.mob.hud.HudOverlay;
import com.peltevo.runnerdash.mob.hud.HudState;
import com.peltevo.runnerdash.mob.assets.AssetNames;
import com.peltevo.runnerdash.mob.level.CollisionListener;

import java.util.Random;

public final class Player extends Sprite {

    /**
     * Set by explode() and by update before it calls explode(); while true, update forces
     * animState 8 and state 12.
     */
    public static boolean exploded;
    /**
     * Tracks which way the current region faces; update flips the region when this and the
     * velocity sign disagree.
     */
    private static boolean facingRight;
    public static TextureRegion currentRegion;
    public static TextureRegion idleRegion;
    public static Animation<TextureRegion> runAnimation;
    public static TextureRegion landRegion;
    public static TextureRegion deathRegion;
    public static TextureRegion blankRegion;
    /**
     * Set by die() in its one-off block; update's death triggers test !dead so they fire once.
     */
    public static boolean dead = false;
    public static float timeScale = 0;
    /**
     * Seconds the current animState has lasted; reset to 0 when animState changes. It drives the
     * run animation frames and the 0.47 and 3.47 second thresholds in update.
     */
    public static float stateTime;
    public static float savedTime;
    public static float sectionStartX = 0;
    static public int spawnX = 0;
    /**
     * animState is a 1-based index into StateMap.stateMap, so it must stay within 1..10 or the
     * switch in update throws.
     */
    public static int animState, prevAnimState;
    /**
     * state codes set in this file are 1, 2, 3, 4, 6, 7, 8, 10, 11, 12 and 13; 12 marks an
     * explosion and blocks the other death paths.
     */
    public static int state, prevState;
    /**
     * When true, the next fall respawn costs no life; update clears it there.
     */
    public static boolean pendingReset;

    /**
     * Chooses the section after a fall outside autoPlay.
     */
    private Random laneRandom = new Random();
    static public int trackOffsetX = 0;
    /**
     * Created in the constructor and replaced in update when needsBodyReset is set; handleBounce
     * and die() use it through the static field.
     */
    static public Body body;
    static private TextureRegion fallRegion;
    private int frameCounter = 0; // To count frames
    private Random random = new Random();
    private int randomMin = 1, randomMax = 128;
    private int previousFrame = 0;
    /**
     * Set to 1 once the sound in die() has played, so that sound plays only once until something
     * sets this back to 0.
     */
    static public short deathSoundPlayed = 0;
    /**
     * Set back to 0 whenever the facing flip in update fires a bounce.
     */
    static public short laneIndex = 0;
    /**
     * Counts explode() calls; the explosion sound plays only while this is 0 or 1, which covers
     * the first two calls.
     */
    private int explosionFrames = 0;
    public static boolean wasFalling = false;
    public static boolean landingLocked = false;
    /**
     * When true, update rebuilds the body at its current position and then clears this.
     */
    private boolean needsBodyReset;
    private static TextureRegion jumpRegion;
    public static boolean grounded;
    /**
     * Read when the object is built, before the constructor body, so GameScreen's world must exist
     * by then or createBody fails.
     */
    private World world = GameScreen.getWorld();
    private TextureRegion lowLandRegion;
    private TextureRegion lowRiseRegion;
    private TextureRegion ceilingRegion;
    public static boolean forceJumpFrame = false;
    public static boolean cameraLocked = false;
    public static float stateTimer = 0;
    public static int terrain = 0, pitTerrain = 1, baseTerrain = 0, fallCounter = 0;
    public static float poseChangeFrames = 0;

    public static float getStateTime() {
        return stateTime;
    }

    /**
     * Gives an upward impulse of 3.3, but only while not already rising (animState 2) and only
     * inside a height window. Heights are compared as (int)(y * 100), which truncates, so y =
     * 0.774 gives 77 and falls outside. At section 89 or below the window is y from 0.02 up to
     * 0.77. At section 90 or above it narrows to 0.30 up to 0.77, and a jump outside it costs one
     * life instead.
     */
    public static void handleBounce() {
        // With section 89 or below and y outside the window, control enters the else branch, but
        // its section >= 90 test fails and nothing happens.
        if (HudState.section <= 89 && (int) (body.getPosition().y * 100f) > 1 && (int) (body.getPosition().y * 100f) < 77)
        {
            if (animState != 2) {
                // update changes animState from 2 only once vertical velocity stops being
                // positive, so a single rise gets at most one impulse.
                body.applyLinearImpulse(new Vector2(0, 3.3f), body.getWorldCenter(), true);
                animState = 2;
                state = 3;
            }
        } else {
            if (HudState.section >= 90) {
                if ((int) (body.getPosition().y * 100f) > 29 && (int) (body.getPosition().y * 100f) < 77) {
                    if (animState != 2) {
                        body.applyLinearImpulse(new Vector2(0, 3.3f), body.getWorldCenter(), true);
                        animState = 2;
                        state = 3;
                    }
                } else {
                    // update treats livesLeft == 0 as a death trigger on its next call.
                    HudState.livesLeft = HudState.livesLeft - 1;
                    HudState.lifeLost = true;
                }

            }


        }
    }

    /**
     * Falling death. Plays the death sound once, stops music and shows the remaining livesLeft in
     * red. On the first call, or while that sound still plays, it records best distance and time
     * and lets the body drop through everything.
     */
    private static void die() {
        if (deathSoundPlayed == 0) {
            GameScreen.deathMusic.play();
            deathSoundPlayed = 1;
        }
        // Runs on every call, even once the one-off block is done.
        GameScreen.rockerMusic.stop();
        AssetRegistry.stopRequested = true;
        // %01d prints at least one digit, so 3 lives shows "3".
        HudOverlay.livesLabel.setText(String.format("%01d", HudState.livesLeft));
        HudOverlay.livesLabel.setColor(HudOverlay.redColor);

        // After the first call sets dead, this block repeats only while deathMusic is still playing.
        if (!dead || GameScreen.deathMusic.isPlaying()) {
            float volume = 1;
            // The whole fade happens in one call: volume steps 0.99, 0.98 and on down, and the
            // loop exits after the first value below 0.01, so gameMusic ends near silent.
            do {
                volume = volume - 0.01f;
                GameScreen.gameMusic.setVolume(volume);
            } while (volume >= 0.01f);
            dead = true;
            grounded = false;
            exploded = false;
            currentRegion = fallRegion;
            if (Assets.runDistance >= Assets.bestDistance) {
                Assets.bestDistance = Assets.runDistance;
            }
            if (Assets.runTime >= Assets.bestTime) {
                Assets.bestTime = Assets.runTime;
            }
            // A mask of 0 matches no category, so the body stops colliding and falls through the
            // ground.
            Filter f = new Filter();
            f.maskBits = 0;
            for (Fixture fix : Player.body.getFixtureList()) {
                fix.setFilterData(f);
            }
            // A small push right and up makes the body hop before it drops.
            body.applyLinearImpulse(new Vector2(0.35f, 2f), body.getWorldCenter(), true);


        }
    }

    /**
     * Explosion death. It always sets state 12. Its one-off block picks the death frame, silences
     * gameMusic, records bests, turns collisions off and throws the body up and left at 45 degrees
     * (-2.2, 2.2).
     */
    private void explode() {
        if (explosionFrames <= 1) {
            AssetRegistry.assets.get(AssetNames.fxDir + "_Explosion 03_." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
            explosionFrames++;
        } else {
            explosionFrames++;
        }

        // Set on every call, so update's die() triggers, which require state != 12, stay off.
        state = 12;
        if (!exploded) {
            currentRegion = deathRegion;
            float volume = 1;
            do {
                volume = volume - 0.01f;
                GameScreen.gameMusic.setVolume(volume);
            } while (volume >= 0.01f);

            // Leaves dead false; update picks the explosion animation from exploded, not dead.
            dead = false;
            grounded = false;
            exploded = true;
            state = 12;
            if (Assets.runDistance >= Assets.bestDistance) {
                Assets.bestDistance = Assets.runDistance;
            }
            if (Assets.runTime >= Assets.bestTime) {
                Assets.bestTime = Assets.runTime;
            }
            Filter f = new Filter();
            f.maskBits = 0;
            for (Fixture fix : Player.body.getFixtureList()) {
                fix.setFilterData(f);
            }
            body.applyLinearImpulse(new Vector2(-2.2f, 2.2f), body.getWorldCenter(), true);


        }
    }

    public Player(GameScreen screen) {
        // animState 3 maps to stateMap[2], which is 0, so the first update shows the default idle
        // region.
        animState = 3;
        prevAnimState = animState;
        state = 1;
        prevState = state;
        stateTime = 0f;

        Player.facingRight = true;
        final Array<TextureRegion> frames = new Array();

        // i << 5 is i * 32, so the three run frames start at x 32, 64 and 96, each 32 by 33
        // pixels.
        for (int i = 1; i < 4; i++) {
            frames.add(new TextureRegion(screen.getAtlas().findRegion("suca_fica"), i << 5, 0, 32, 33));

        }

        // At 0.1 seconds a frame, the three frames loop every 0.3 seconds.
        runAnimation = new Animation(0.1f, frames);
        frames.clear();

        // A single 1 by 1 pixel region at the atlas entry's origin.
        blankRegion = new TextureRegion(screen.getAtlas().findRegion("suca_fica"), 0, 0, 1, 1);
        fallRegion = new TextureRegion(screen.getAtlas().findRegion("suca_fica"), 224, 0, 32, 33);
        landRegion = new TextureRegion(screen.getAtlas().findRegion("suca_fica"), 128, 0, 32, 33);
        jumpRegion = new TextureRegion(screen.getAtlas().findRegion("suca_fica"), 160, 0, 32, 33);
        lowLandRegion = new TextureRegion(screen.getAtlas().findRegion("suca_fica"), 256, 0, 32, 33);
        lowRiseRegion = new TextureRegion(screen.getAtlas().findRegion("suca_fica"), 256, 0, 32, 33);
        idleRegion = new TextureRegion(screen.getAtlas().findRegion("suca_fica"), 0, 0, 32, 33);
        fallRegion = new TextureRegion(screen.getAtlas().findRegion("suca_fica"), 192, 0, 32, 33);
        deathRegion = new TextureRegion(screen.getAtlas().findRegion("suca_fica"), 224, 0, 32, 33);
        ceilingRegion = new TextureRegion(screen.getAtlas().findRegion("suca_fica"), 256, 0, 32, 33);

        BodyDef bodyDef = new BodyDef();
        FixtureDef fixtureDef = new FixtureDef();

        // Spawn point in world units, where 1 unit is 100 pixels.
        bodyDef.position.set(0.79f, (0.87f));
        bodyDef.type = BodyType.DynamicBody;

        body = this.world.createBody(bodyDef);

        CircleShape circleShape = new CircleShape();
        // Diameter 0.26 sits inside the 0.32 by 0.33 sprite.
        circleShape.setRadius(0.13f);

        // The same fixtureDef is reused for the head, so the head keeps this maskBits and differs
        // only in the fields changed below.
        fixtureDef.filter.categoryBits = 0x0002;
        fixtureDef.filter.maskBits = 0xded;
        fixtureDef.shape = circleShape;
        // The main circle carries this Player as user data and the head sensor the string "head",
        // so code reading fixture user data can tell them apart.
        body.createFixture(fixtureDef).setUserData(this);
        EdgeShape headShape = new EdgeShape();
        // A 0.04 wide edge 0.06 above the centre, inside the 0.13 radius circle.
        headShape.set(new Vector2(-0.02f, 0.06f), new Vector2(0.02f, 0.06f));
        fixtureDef.filter.categoryBits = 0x0200;
        fixtureDef.shape = headShape;
        // A sensor reports contacts but gets no collision response.
        fixtureDef.isSensor = true;
        body.createFixture(fixtureDef).setUserData("head");
        // Box2D copies the shape into each fixture, so the shape objects can be freed once both
        // fixtures exist.
        circleShape.dispose();
        headShape.dispose();
        // 0.32 x 0.33 units is the 32 x 33 pixel frame at 100 pixels per unit. The x of 32 is
        // replaced by the first setPosition in update(float).
        setBounds(32, 0, 0.32f, 0.33f);
        setRegion(idleRegion);
    }

    /**
     * Draws whatever region the last update passed to setRegion.
     */
    @Override
    public final void draw(Batch batch) {
        super.draw(batch);
    }

    /**
     * Keeps bestScore at the highest score reached.
     */
    public final void updateBestScore() {
        // Ties also write, which leaves bestScore unchanged.
        if (HudOverlay.score >= HudOverlay.bestScore) {
            HudOverlay.bestScore = HudOverlay.score;
        }
    }

    /**
     * Called once a frame: death checks come first, then respawn, then animation choice, bounces
     * and facing, and finally the region and an optional body rebuild.
     */
    public final void update(float delta) {
        // randomMax - randomMin + 1 is 128, so this draws a value in 0..127; the result is not
        // stored.
        random.nextInt(randomMax - randomMin + 1);

        // hitFlag is not cleared here, so explode() runs again on every update while it stays set.
        if (CollisionListener.hitFlag)
        {
            GameScreen.gameMusic.stop();
            GameScreen.gameOver = true;
            exploded = true;
            explode();
        }

        // Reads as (normal mode, lives left, section at lapLimit - 1) or (bonus mode, section at
        // lapLimitAlt - 1). In bonus mode livesLeft is not checked.
        if (((HudState.livesLeft >
                0)
                && !Assets.bonusMode && HudState.section
                == Assets.lapLimit - 1) || (Assets.bonusMode
                && HudState.section
                == Assets.lapLimitAlt - 1)) {
            // Reaching the final section ends the run through explode() too, with a different
            // sound.
            GameScreen.gameMusic.stop();

            AssetRegistry.assets.get(AssetNames.fxDir + "_mikeSWASH_2." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
            GameScreen.gameOver = true;
            exploded = true;
            explode();
        }

        // die() sets dead, so this fires once per run.
        if (HudState.livesLeft == 0 && Player.state != 12 &&
                !dead) {
            // Each state change saves the old code into prevState first.
            Player.prevState = Player.state;
            Player.state = 11;
            AssetRegistry.assets.get(AssetNames.fxDir + "_stocazzo." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume / 2);


            die();
        }
        if (!Assets.autoPlay) {
            // A tap while lives remain ends the run through die() with state 8.
            if (Gdx.input.justTouched() && HudState.livesLeft != 0) {
                Assets.touchFlag = true;
                Player.prevState = Player.state;
                Player.state = 8;
                AssetRegistry.assets.get(AssetNames.fxDir + "_stocazzo." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume / 2);


                die();
            }
        }

        if (!Assets.autoPlay) {
            // State 10 is provisional; the velocity branches below replace it whenever the body
            // rises or falls, or lands after a fall.
            if (Player.state != 12 && !dead) {
                updateBestScore();
                Player.prevState = Player.state;
                Player.state = 10;
            }
        }
        // stateTime > 0.47 means the current animState has lasted over 0.47 s; a respawn sets
        // animState 4, and if that changes animState, stateTime restarts at 0 and this block
        // cannot fire again at once.
        if (((Player.body.getPosition().y <= 0 && !Player.dead && HudState.livesLeft != 0) || state == 9) && (stateTime > 0.47f)) {
            if (HudOverlay.score >= HudOverlay.bestScore) {
                HudState.newBestScore = true;
                HudOverlay.bestScore = HudOverlay.score;

            } else {
                HudState.newBestScore = false;
            }


            // State 6 is set only for a real fall, not when entered through state 9.
            if (Player.body.getPosition().y <= 0) {
                Player.prevState = Player.state;
                Player.state = 6;
            }

            // With pendingReset the respawn is free; otherwise it costs one life.
            if (HudState.livesLeft > 0 && Player.body.getPosition().y * 100f <= Assets.trackLimit) {
                if (pendingReset) {
                    HudState.respawnSecondsLeft = HudOverlay.secondsLeft;

                    if (Assets.autoPlay) {
                        // In autoPlay the section follows the attempt count: attempts 7 gives
                        // section 5.
                        HudState.section = HudState.attempts - 2;
                    } else {

                        // nextInt(75) returns 0..74, so the section is 5..79.
                        HudState.section = laneRandom.nextInt(75) + 5;
                    }
                    HudState.gravityScale = 224;
                    HudState.deaths++;
                    // An x impulse of -jumpStep/2 at world point (0, 0), applied before the
                    // teleport below.
                    Player.body.applyLinearImpulse(-(Assets.jumpStep / 2f), 0, 0, 0, true);
                    // With spawnX 0 the body lands at x 0.83, y 0.32.
                    Player.body.setTransform((spawnX + 83) / 100f, 0.32f, 0);
                    // Centres the camera on the chosen lane. With laneWidth 200, section 5 and
                    // trackOffsetX 0, x = (1000 - 100) / 100 = 9.0.
                    GameScreen.camera.position.x = (((Assets.laneWidth) * HudState.section) + Player.trackOffsetX - (Assets.laneWidth / 2)) / 100f;
                    // animState 4 is the running animation, chosen through stateMap[3].
                    Player.animState = 4;
                    pendingReset = false;
                } else if (!pendingReset) {
                    HudState.livesLeft = HudState.livesLeft - 1;
                    HudState.lifeLost = true;
                    HudState.respawnSecondsLeft = HudOverlay.secondsLeft;

                    if (Assets.autoPlay) {
                        HudState.section = HudState.attempts - 2;
                    } else {

                        HudState.section = laneRandom.nextInt(75) + 5;
                    }
                    HudState.gravityScale = 224;
                    HudState.deaths++;
                    Player.body.applyLinearImpulse(-(Assets.jumpStep / 2f), 0, 0, 0, true);
                    Player.body.setTransform((spawnX + 83) / 100f, 0.32f, 0);
                    GameScreen.camera.position.x = (((Assets.laneWidth) * HudState.section) + Player.trackOffsetX - (Assets.laneWidth / 2)) / 100f;
                    Player.animState = 4;
                }
            } else {
                // Reached when no lives remain or y * 100 is above trackLimit.
                AssetRegistry.assets.get(AssetNames.fxDir + "_stocazzo." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume / 2);
                die();
            }
        }

        // When time runs out, the score is kept as best and the run ends with state 7.
        if (HudOverlay.isTimeUp() && !dead) {
            if (HudOverlay.score >= HudOverlay.bestScore) {
                HudOverlay.bestScore = HudOverlay.score;
            }

            Player.prevState = Player.state;
            state = 7;
            AssetRegistry.assets.get(AssetNames.fxDir + "_stocazzo." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume / 2);
            die();
        }

        // Sprite coordinates are the lower-left corner, so half the size is subtracted: body x 1.0
        // gives sprite x 0.84.
        setPosition(Player.body.getPosition().x - this.getWidth() / 2,
                Player.body.getPosition().y - this.getHeight() / 2);

        if (exploded) {
            animState = 8;
            state = 12;
        } else {
            Assets.animCode = 0;

            if (dead) {
                animState = 7;
            } else {
                // Rising: animState 2, which stateMap sends to case 4.
                if (Player.body.getLinearVelocity().y > 0) {
                    Player.prevState = 2;
                    Player.state = 3;
                    animState = 2;
                } else {

                    // Falling: animState 1, which stateMap sends to case 5; wasFalling stays set
                    // for the landing check below.
                    if (Player.body.getLinearVelocity().y < 0) {

                        Player.prevState = 3;
                        Player.state = 4;
                        Player.wasFalling = true;
                        animState = 1;
                    } else {
                        if (Player.prevAnimState == 1 && animState == 10) {
                            animState = 9;
                            Player.state = 13;
                        } else {
                            // Moving sideways on the ground: animState 4, the run loop in case 6.
                            if (Player.body.getLinearVelocity().x != 0) {

                                if (Player.wasFalling) {
                                    Player.prevState = 4;
                                    Player.state = 2;
                                }
                                // Called on every frame the body runs.
                                GameScreen.runMusic.play();

                                Player.prevState = 2;
                                Player.prevAnimState = 4;
                                animState = 4;

                            } else {
                                // Fully at rest: state 1 and animState 3, the default idle branch.
                                Player.state = 1;
                                animState = 3;
                            }
                        }
                    }
                }
            }
        }

        // StateMap picks the region branch for the current animState
        switch (StateMap.stateMap[animState - 1]) {

            // Reached from animState 6.
            case 2:
                frameCounter = 0;
                AssetRegistry.assets.get(AssetNames.fxDir + "_empty." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
                currentRegion = fallRegion;
                break;
            // Reached from animState 2; y * 100 >= 39 means y of at least 0.39 picks the high
            // region.
            case 4:
                frameCounter = 0;
                if (body.getPosition().y * 100f >= 39) {
                    if (!exploded) {
                        AssetRegistry.assets.get(AssetNames.fxDir + "_empty." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
                        currentRegion = landRegion;
                    } else {
                        AssetRegistry.assets.get(AssetNames.fxDir + "_empty." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
                        currentRegion = deathRegion;
                    }
                } else {
                    currentRegion = lowRiseRegion;
                }
                break;
            // Reached from animState 1.
            case 5:
                frameCounter = 0;
                if (body.getPosition().y * 100f >= 39) {
                    currentRegion = jumpRegion;
                } else {
                    currentRegion = lowLandRegion;
                }
                break;
            // Reached from animState 8, the exploded state.
            case 1:
                frameCounter = 0;
                AssetRegistry.assets.get(AssetNames.fxDir + "_empty." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
                currentRegion = deathRegion;

                break;
            // Reached from animState 4; frameCounter counts consecutive running frames and every
            // other case resets it.
            case 6:
                frameCounter++;
                GameScreen.rockerMusic.stop();
                if (pendingReset) {
                    currentRegion = fallRegion;
                } else {
                    // Looping frame index is (int)(stateTime / 0.1) mod 3: stateTime 0.25 gives
                    // frame 2, stateTime 0.35 gives frame 0.
                    currentRegion = runAnimation.getKeyFrame(stateTime, true);
                }
                break;


            // Reached from animState 7, the dead state.
            case 3:
                frameCounter = 0;
                currentRegion = ceilingRegion;
                break;
            // animState 3, 5, 9 and 10 have stateMap entry 0 and land here.
            default:
                Assets.animCode = 0;
                currentRegion = idleRegion;
        }
        // In autoPlay, with y at least 0.40 and the player moving or facing left, it tries a
        // bounce.
        if (Assets.autoPlay && !pendingReset) {
            if (body.getPosition().y * 100f >= 40) {
                if (((body.getLinearVelocity().x < 0) || !facingRight)) {
                    handleBounce();
                }
            }
        }
        // Resting longer than 3.47 s with prevState 2 ends the run; stateTime counts from when
        // animState became 3.
        if (state == 1 && prevState == 2 && animState == 3) {
            if (stateTime > 3.47f) {
                die();
            }
        }
        // The same idle timeout when prevState is 3.
        if (state == 1 && prevState == 3 && animState == 3) {
            if (stateTime > 3.47f) {
                die();
            }
        }

        // Outside bonus mode and above y = 0.30, more than 9 bonus pickups give one life and
        // reset the count. The < 99 check caps livesLeft at 99.
        if (!Assets.bonusMode && (int) (body.getPosition().y * 100f) > 29 && AssetRegistry.bonusCount > 9 && HudState.livesLeft > 0 && HudState.livesLeft < 99) {
            // Plays the bonus-life sound just before the life is added.
            AssetRegistry.assets.get(AssetNames.fxDir + "_win." + AssetNames.oggExtension, Sound.class).play(AssetRegistry.soundVolume);
            HudState.livesLeft++;
            HudState.lifeGained = true;
            AssetRegistry.bonusCount = 0;
        }
        // flip mutates the shared TextureRegion, so isFlipX is checked first; flipping it a second
        // time would undo it. animCode 41 skips the flip.
        if ((body.getLinearVelocity().x < 0 || !facingRight) && !currentRegion.isFlipX() && Assets.animCode != 41) {
            currentRegion.flip(true, false);
            facingRight = false;
            // y strictly between 0.38 and 0.77.
            if ((38 < body.getPosition().y * 100f) && (body.getPosition().y * 100f < 77)) {
                // Only laneIndex 4 passes, and it reaches the unconditional bounce in the else
                // branch.
                if ((3 < laneIndex) && (laneIndex < 5)) {
                    if (laneIndex == 0) {
                        if (animState == 3 || state == 2 ||
                                animState == 3 && state == 2) {
                            laneIndex = 0;
                            handleBounce();
                        }
                    } else {
                        laneIndex = 0;
                        handleBounce();
                    }
                } else {
                    if ((animState == 3 && state == 2)) {
                        laneIndex = 0;
                        handleBounce();
                    }
                }
            } else if ((animState == 3 && state == 2)) {
                laneIndex = 0;

                handleBounce();
            }
        } else {
            // Turns the region back when the body moves or faces right.
            if ((body.getLinearVelocity().x > 0 || facingRight)
                    && currentRegion.isFlipX()) {
                currentRegion.flip(true, false);

                facingRight = true;

            }
        }

        // forceJumpFrame overrides the region chosen above.
        if (forceJumpFrame) {
            currentRegion = Player.jumpRegion;
        }
        // stateTime grows by delta while animState holds and restarts at 0 on a change: three
        // 0.016 s frames of running give 0.048.
        stateTime = Player.animState == Player.prevAnimState ? stateTime + delta : 0f;
        Player.prevAnimState = Player.animState;

        // Sprite.draw renders from this region until the next update.
        setRegion(currentRegion);

        // Rebuilds the body with a 0.12 radius and mask 0xed; the new body starts with zero
        // velocity, and the zero mask set by die() or explode() does not carry over.
        if (needsBodyReset) {
            Vector2 pos = body.getPosition();
            // World.destroyBody is not allowed while the world is stepping, so update must run
            // outside World.step.
            world.destroyBody(body);

            BodyDef bodyDef = new BodyDef();
            bodyDef.position.set(pos);
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            body = world.createBody(bodyDef);

            FixtureDef fixtureDef = new FixtureDef();
            CircleShape circleShape = new CircleShape();
            circleShape.setRadius(0.12f);

            fixtureDef.filter.categoryBits = 0x0002;
            fixtureDef.filter.maskBits = 0xed;
            fixtureDef.shape = circleShape;
            body.createFixture(fixtureDef).setUserData(this);

            EdgeShape headShape = new EdgeShape();
            headShape.set(new Vector2(-0.02f, 0.06f), new Vector2(0.02f, 0.06f));
            fixtureDef.filter.categoryBits = 0x0200;
            fixtureDef.shape = headShape;
            fixtureDef.isSensor = true;
            // In this rebuild, both fixtures carry this Player as user data.
            body.createFixture(fixtureDef).setUserData(this);
            circleShape.dispose();
            headShape.dispose();

            needsBodyReset = false;
        }
    }
}
