package com.peltevo.runnerdash.mob;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Static state shared by all screens. Because it is static it lives as long as the process, so a
 * relaunch within the same process starts from the previous values.
 */
public final class Assets {

    /**
     * Both are set by the SplashScreen constructor and are null before it runs.
     */
    public static Viewport viewport;
    public static OrthographicCamera camera;

    public static Texture gridTexture;
    public static Texture backdropTexture;

    public static Texture texM;
    public static Texture texN;
    public static Texture texO;
    public static Texture texP;
    public static Texture texQ;
    public static Texture texR;
    public static Texture texS;
    public static Texture texT;
    public static Texture texU;
    public static Texture texV;
    public static Texture texW;
    public static Texture texX;
    public static Texture texY;
    public static Texture texZ;
    public static Texture texAa;
    public static Texture texAb;
    public static Texture texAc;
    public static Texture texAd;
    public static Texture texAe;
    public static Texture texAf;
    public static Texture texAh;
    public static Texture texAi;

    public static short stateCode = 0;
	/**
	 * Evaluates to 65.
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
	 * The frame arrays below are sized once at class load to frameCount + 1, i.e. 13 slots with
	 * indices 0 to 12. Changing frameCount later does not resize them.
	 */
	public static int frameCount = 12;
	public static float[] frameTimes = new float[frameCount + 1];
	public static float[] frameXs = new float[frameCount + 1];
	public static float[] frameYs = new float[frameCount + 1];
	public static float[] frameScales = new float[frameCount + 1];
	public static Texture[] frameTextures = new Texture[frameCount + 1];
	public static boolean paused = false;
	public static boolean started = false;
	/**
	 * Set when SplashScreen is constructed; elapsedMillis is measured from it.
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
	 * Null until AssetRegistry.create assigns it. SplashScreen.render draws with it.
	 */
	public static SpriteBatch spriteBatch = null;
	public static int screenWidth = 234;
	public static float groundY = 55.0f;
	public static float offsetAj = 0;
	public static float offsetAk = 0;

	/**
	 * SplashScreen watches this flag. Once it is set and 1.6 seconds have passed, SplashScreen
	 * clears it, sets endReached and moves to the title screen.
	 */
	public static boolean playerDead = false;
	public static boolean endReached = false;

	public static Animation animAn = null;
	public static Texture texAo = null;
	public static float timeAp = 0;
	public static Animation animAq = null;
	public static Texture texAr = null;
	public static float timeAs = 0;
	public static Animation animAt = null;
	public static Texture texAu = null;
	public static float timeAv = 0;
	public static Animation animAw = null;
	public static Texture texAx = null;
	public static float timeAy = 0;
	public static Animation animAz = null;
	public static Texture texAA = null;
	public static float timeAB = 0;
	public static Animation animAC = null;
	public static Texture texAD = null;
	public static float timeAE = 0;
	public static Animation animAF = null;
	public static Texture texAG = null;
	public static float timeAH = 0;
	public static Animation animAI = null;
	public static Texture texAJ = null;
	public static float timeAK = 0;
	public static Animation animAL = null;
	public static Texture texAM = null;
	public static float timeAN = 0;
	public static Animation animAO = null;
	public static Texture texAP = null;
	public static float timeAQ = 0;
	public static Animation animAR = null;
	public static Texture texAS = null;
	public static float timeAT = 0;
	public static Animation animAU = null;
	public static Texture texAV = null;
	public static float timeAW = 0;
	public static Animation animAX = null;
	public static Texture texAY = null;
	public static float timeAZ = 0;
	public static Animation animBa = null;
	public static Texture texBb = null;
	public static float timeBc = 0;
	public static Animation animBd = null;
	public static Texture texBe = null;
	public static float timeBf = 0;
	public static Animation animBg = null;
	public static Texture texBh = null;
	public static float timeBi = 0;
	public static Animation animBj = null;
	public static Texture texBk = null;
	public static float timeBl = 0;
	public static Animation animBm = null;
	public static Texture texBn = null;
	public static float timeBo = 0;
	public static Animation animBp = null;
	public static Texture texBq = null;
	public static float timeBr = 0;
	public static Animation animBs = null;
	public static Texture texBt = null;
	public static float timeBu = 0;
	public static Animation animBv = null;
	public static Texture texBw = null;
	public static float timeBx = 0;
	public static float offsetBy = 0;
	public static Animation animBz = null;
	public static Texture texBA = null;
	public static float timeBB = 0;
	public static float timeBC = 0;
	public static Animation animBD = null;
	public static Texture texBE = null;
	public static float timeBF = 0;
	public static Animation animBG = null;
	public static Texture texBH = null;
	public static float timeBI = 0;

	public static float scaleBJ = 2.7f;

	/**
	 * (int) (256 * 0.4) = (int) 102.4 = 102.
	 */
	public static int colorBK = ((int) (256f * 0.4f));
	public static int colorBL = ((int) (256f * 0.4f));
	/**
	 * Copied once at class load as 102.0, so later changes to colorBK do not reach it.
	 */
	public static float colorBM = colorBK;
}
