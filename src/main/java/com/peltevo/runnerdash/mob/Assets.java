/*
 * Holds shared game state as public static fields and no methods: the camera and viewport,
 * textures, animations with their timers, movement values, scores, layout sizes and flags. Classes
 * read and write these fields directly, so a value set by one screen is still there for the next.
 * Initial values apply once, when the class is first loaded. After that, the first splash screen
 * fills the camera, viewport, backdrop and grid textures and start time, and AssetRegistry.create
 * assigns batch.
 */
package com.peltevo.runnerdash.mob;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Final and without instance members, so it is only used through its static fields.
 */
public final class Assets {

    /**
     * Null until the first splash screen creates them; that screen's resize updates viewport and
     * its render uses the camera's combined matrix, so neither can be used before it is
     * constructed.
     */
    public static Viewport viewport;
    public static OrthographicCamera camera;

    /**
     * Loaded by the first splash screen's constructor together with backdropTexture, and drawn
     * centred by its render.
     */
    public static Texture gridTexture;
    public static Texture backdropTexture;

    public static Texture cloudA;
    public static Texture cloudB;
    public static Texture logo;
    public static Texture groundA;
    public static Texture groundB;
    public static Texture endBanner;
    public static Texture background;
    public static Texture player2Region;
    public static Texture player1Region;
    public static Texture splashTexture;
    public static Texture scrollSprite;
    public static Texture levelTexture;
    public static Texture idleIcon;
    public static Texture hudRight;
    public static Texture foreground;
    public static Texture introTitle;
    public static Texture introSubtitle;
    public static Texture splashBackground;
    public static Texture divider;
    public static Texture overlay;
    public static Texture backgroundRegion;
    public static Texture screenTexture;

    public static short stateCode = 0;
	/**
	 * Integer division, so this starts at 65.
	 */
	public static int scoreLimit = 130 / 2;
	public static int scoreValue = 0;
	public static boolean gameOver = false;
	public static float elapsedTime = 0;
	public static int frameIndex = 0;
	public static float speedX = 0;
	public static float speedY = 0;
	public static float jumpTimer = 0;
	/**
	 * The four float arrays and the texture array below are sized once from this at class load to
	 * frameCount + 1, that is 13, so indices 0 to 12 are valid; changing frameCount later does not
	 * resize them.
	 */
	public static int frameCount = 12;
	public static float[] frameOffsetXs = new float[frameCount + 1];
	public static float[] frameXs = new float[frameCount + 1];
	public static float[] frameYs = new float[frameCount + 1];
	public static float[] frameOffsetYs = new float[frameCount + 1];
	public static Texture[] frameTextures = new Texture[frameCount + 1];
	/**
	 * Separate from AssetRegistry.paused; the two flags do not share a value.
	 */
	public static boolean paused = false;
	public static boolean started = false;
	/**
	 * Set by the first splash screen's constructor from TimeUtils.millis; elapsedMillis is
	 * recomputed from it on every render of that screen and drives its 1.6-second wait.
	 */
	public static long startMillis = 0;
	public static long elapsedMillis;

	public static int maxFrames = 64;
	public static float posX = 0;
	public static float posY = 0;

	public static float velX = 0;
	public static float velY = 0;
	public static float accelY = 0;
	public static float gravity = 0;
	public static float jumpHeight = 8.0f;
	public static boolean jumping = false;
	public static float timerC = 0;
	public static float timerD = 0;
	public static float timerE = 0;

	public static boolean flagF = false;

	/**
	 * Null until AssetRegistry.create assigns a new SpriteBatch; AssetRegistry.dispose frees it.
	 */
	public static SpriteBatch batch = null;
	/**
	 * Shares the value 234 with laneWidth and sectionWidth, but each is a separate field, so
	 * changing one leaves the others as they are.
	 */
	public static int screenWidth = 234;
	public static float floorY = 55.0f;
	public static float offsetX = 0;
	public static float offsetY = 0;

	/**
	 * SplashScreen watches this flag. Once it is set and 1.6 seconds have passed, SplashScreen
	 * clears it, sets endReached and moves to the title splash.
	 */
	public static boolean loadingDone = false;
	/**
	 * Set by the first splash screen at the same moment it consumes loadingDone and moves on.
	 */
	public static boolean endReached = false;

	/**
	 * The fields from here on come in groups of an animation, a texture and a float time, each
	 * starting at null or 0; this class fills none of them.
	 */
	public static Animation<TextureRegion> splashAnimation = null;
	public static Texture runnerDashTitleTexture = null;
	public static float splashTime = 0;
	public static Animation<TextureRegion> titleAnim = null;
	public static Texture frames211Texture = null;
	public static float titleTime = 0;
	public static Animation<TextureRegion> spriteAnim = null;
	public static Texture firstCreditTexture = null;
	public static float spriteTime = 0;
	public static Animation<TextureRegion> radiantAnim = null;
	public static Texture radiantLaserTexture = null;
	public static float radiantTime = 0;
	public static Animation<TextureRegion> holeAnim = null;
	public static Texture holeSmallTexture = null;
	public static float holeTime = 0;
	public static Animation<TextureRegion> soundtracksAnim = null;
	public static Texture soundtracksTexture = null;
	public static float soundtracksTime = 0;
	public static Animation<TextureRegion> finaleAnim = null;
	public static Texture secondCreditTexture = null;
	public static float finaleTime = 0;
	public static Animation<TextureRegion> gameOverAnimation = null;
	public static Texture gameOverTexture = null;
	public static float gameOverTime = 0;
	/**
	 * Raw Animation type, unlike its neighbours, so key frames read from it come back as Object
	 * and need a cast.
	 */
	public static Animation animAL = null;
	public static Texture congratulationsTexture = null;
	public static float timeAN = 0;
	public static Animation<TextureRegion> introAnimation = null;
	public static Texture doubleFrameTexture = null;
	public static float introAnimTime = 0;
	public static Animation<TextureRegion> titleAnimation = null;
	public static Texture pp3Texture = null;
	public static float titleAnimTime = 0;
	public static Animation<TextureRegion> arcadeAnimation = null;
	public static Texture arcadeTexture = null;
	public static float arcadeTime = 0;
	public static Animation<TextureRegion> consoleAnimation = null;
	public static Texture consoleTexture = null;
	public static float consoleTime = 0;
	public static Animation<TextureRegion> pressCreditAnimation = null;
	public static Texture pressCreditTexture = null;
	public static float pressCreditTime = 0;
	public static Animation<TextureRegion> boxFoxAnimation = null;
	public static Texture boxFoxTexture = null;
	public static float boxFoxTime = 0;
	public static Animation<TextureRegion> quadratoMappaAnimation = null;
	public static Texture quadratoMappaTexture = null;
	public static float quadratoMappaStateTime = 0;
	public static Animation<TextureRegion> jumpAnimation = null;
	public static Texture jumpTexture = null;
	public static float jumpTime = 0;
	public static Animation<TextureRegion> teemuArrowAnimation = null;
	public static Texture teemuArrowTexture = null;
	public static float teemuArrowStateTime = 0;
	public static Animation<TextureRegion> high2Animation = null;
	public static Texture high2Texture = null;
	public static float high2Time = 0;
	public static Animation<TextureRegion> pressStartAnim = null;
	public static Texture pressStartTexture = null;
	public static float pressStartTime = 0;
	public static Animation<TextureRegion> selectorAnimation = null;
	public static Texture selectorTexture = null;
	public static float selectorStateTime = 0;
	public static float offsetBy = 0;
	public static Animation<TextureRegion> mixAnimation = null;
	public static Texture mixTexture = null;
	public static float mixStateTime = 0;
	public static float timeBC = 0;
	public static Animation<TextureRegion> cuoreAnimation = null;
	public static Texture cuoreTexture = null;
	public static float cuoreStateTime = 0;
	public static Animation animBG = null;
	public static Texture retrySelectorTexture = null;
	public static float timeBI = 0;

	public static float scaleBJ = 2.7f;

	/**
	 * 256 * 0.4 is 102.4, which the int cast truncates to 102; colorBL gets the same.
	 */
	public static int colorBK = ((int) (256f * 0.4f));
	public static int colorBL = ((int) (256f * 0.4f));
	/**
	 * Copied from colorBK once at class load, giving 102.0; later changes to colorBK do not reach
	 * it.
	 */
	public static float colorBM = colorBK;

	public static Texture gameOverPanel, footer, cloud, leftSpriteA, rightSpriteA, shadowLeft, shadowRight, bottomBar,
			background1, background2;
	/**
	 * GameScreen draws layers 1 to 3 at layerX and layerY.
	 */
	public static Texture[] layers = new Texture[4];
	/**
	 * Sized 4 to match layers, so each index in layers has its own position pair.
	 */
	public static float[] layerX = new float[4], layerY = new float[4];

	/**
	 * Fields declared without a value, here and below, start at Java defaults: 0 for numbers and
	 * false for flags.
	 */
	public static float congratulationsFrameDuration, panelY, scaleFactor;
	public static float phase, radius, angleScale;
	public static float runDistance, runTime, bestDistance, bestTime;
	/**
	 * Pixel sizes are divided by these + 100 to get world units.
	 */
	public static float scaleBase = 100, bottomScale, zoomBase;
	public static float camBaseX, camMargin, camOffsetX, camShift, camX, cameraTop, lockX, lockY, panTime, iconWidth;
	public static float pixelsPerUnit = 100;
	public static float introX, introWidth, introHeight, progress;
	public static int progressBarSize;
	/**
	 * In hundredths of a world unit, like the body positions they are compared with.
	 */
	public static float jumpHeightLimit = 76, trackLimit, touchSpeed, jumpStep;
	public static float runForce = 3;
	/**
	 * Sections of Levels/03.tmx are 234 px wide, and lapLimit is their number.
	 */
	public static int laneWidth = 234, sectionWidth = 234, lapLimit = 100;
	public static int pendingScore, lapLimitAlt, animCode, damage, highlightTicks, stepCount, titleOffset;
	public static short lastTileId;
	public static long startTime, endTime;
	/**
	 * autoPlay keeps a touch from ending the run in Player, so it reaches JumpController's bounce;
	 * manualControl leaves bounces to touches.
	 */
	public static boolean autoPlay = true, manualControl = true;
	public static boolean hardMode, bonusMode, introPlayed, wideLayout, lastWideLayout, portraitMode,
			sectionTracking, tutorialDone, touchFlag, touchHeld, touchReleased, introDone, outroDone;
}
