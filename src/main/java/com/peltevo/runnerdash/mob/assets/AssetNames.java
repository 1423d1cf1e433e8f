/*
 * Shared static state for asset loading: the folder and extension strings that AssetLoader and
 * TextureLoader join into file paths, plus TextureRegion slots for other code to fill.
 */
package com.peltevo.runnerdash.mob.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class AssetNames
{
    /**
     * Nothing in this file assigns these regions, so each stays null until set elsewhere.
     */
    public static TextureRegion titleFrame;
    public static TextureRegion spriteFrame;
    public static TextureRegion radiantFrame;
    public static TextureRegion holeFrame;
    public static TextureRegion soundtracksFrame;
    public static TextureRegion finaleFrame;
    public static TextureRegion introFrame;
    public static TextureRegion progressRegion;
    public static TextureRegion playerIcon;
    public static TextureRegion markerRegion;
    public static TextureRegion warningRegion;
    public static TextureRegion smokeFrame;
    public static TextureRegion edgeMarker;
    public static TextureRegion activeIcon;
    public static TextureRegion trailFrame;
    public static TextureRegion sixteenthRegion;


    /**
     * Each directory ends in a slash so a file name can be appended directly.
     */
    public static String musicDir            = "audio/music/ok/";
    public static String fxDir               = "audio/fx/ok/";
    /**
     * Extensions carry no dot; the loaders add "." between name and extension.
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
