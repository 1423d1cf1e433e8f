/*
 * Robolectric shadow for AndroidGraphics that lets the launcher test create the libGDX activity
 * without a real GL context.
 */
package com.badlogic.gdx.backends.android;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's GL check: Robolectric has no EGL, so libGDX's check answers true here
 * and the activity's onCreate runs whole (the GL surface itself never starts).
 */
@Implements(AndroidGraphics.class)
public class AndroidGraphicsShadow {
	@Implementation
	protected boolean checkGL20() {
		// A constant true means the GL version check can never reject the emulated device.
		return true;
	}
}
