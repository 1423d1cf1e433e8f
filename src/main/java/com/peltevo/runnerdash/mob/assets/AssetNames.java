package com.peltevo.runnerdash.mob.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Directory prefixes end in "/" and extensions have no dot, so callers write dir + name + "." +
 * extension.
 */
public final class AssetNames
{
    /**
     * These have no initializer and stay null until assigned.
     */
    public static TextureRegion firstRegion;
    public static TextureRegion secondRegion;
    public static TextureRegion thirdRegion;
    public static TextureRegion fourthRegion;
    public static TextureRegion fifthRegion;
    public static TextureRegion sixthRegion;
    public static TextureRegion seventhRegion;
    public static TextureRegion eighthRegion;
    public static TextureRegion ninthRegion;
    public static TextureRegion tenthRegion;
    public static TextureRegion eleventhRegion;
    public static TextureRegion twelfthRegion;
    public static TextureRegion thirteenthRegion;
    public static TextureRegion fourteenthRegion;
    public static TextureRegion fifteenthRegion;
    public static TextureRegion sixteenthRegion;


    public static String musicDir            = "audio/music/ok/";
    public static String fxDir               = "audio/fx/ok/";
    /**
     * All statics are mutable; changing one changes every path built afterwards, including keys
     * that must match already queued assets.
     */
    public static String oggExtension        = "ogg";
    public static String studioDir           = "Graphics/Brightmoor/ok/";
    public static String runnerDashDir        = "Graphics/RunnerDash/ok/";
    public static String textMappedDir        = "Graphics/TextMapped/ok/";
    public static String bgDir               = "Graphics/Bg/ok/";
    public static String itemsDir            = "Graphics/Items/ok/";
    public static String mikeDir             = "Graphics/Mike/ok/";
    public static String pngExtension        = "png";
    public static String jpgExtension        = "jpg";
}
