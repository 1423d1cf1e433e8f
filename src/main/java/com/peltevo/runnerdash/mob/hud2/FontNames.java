/*
 * Holds the font name as a shared, changeable static string.
 */
package com.peltevo.runnerdash.mob.hud2;

public final class FontNames
{
    public static String fontName = "HIERO-Joystix";
}
