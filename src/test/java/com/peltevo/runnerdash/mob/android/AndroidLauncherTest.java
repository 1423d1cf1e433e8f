/*
 * Launches the Android activity under Robolectric and checks its window flags, its application
 * listener, the options menu's about dialog, the exit dialog opened by the back key, and that
 * onBackPressed goes home. Dialogs are inspected through Robolectric's latest-dialog shadow.
 */
package com.peltevo.runnerdash.mob.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.WindowManager;
import com.badlogic.gdx.backends.android.AndroidGraphicsShadow;
import com.peltevo.runnerdash.mob.AssetRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The libGDX Android package has to be instrumented, otherwise the registered shadow would not
 * apply to AndroidGraphics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidGraphicsShadow.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

	private AndroidLauncher launch() {
		// setup takes the activity through create, start and resume and makes it visible, so
		// window flags and the listener are set by then.
		return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
	}

	@Test
	public void launchGoesFullScreenKeepsTheScreenOnAndHandsTheGameToLibgdx() {
		AndroidLauncher activity = launch();
		int flags = activity.getWindow().getAttributes().flags;
		// Each flag is tested by its own bit, so other flags the window has do not affect the
		// result.
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0);
		assertTrue(activity.getApplicationListener() instanceof AssetRegistry);
		assertEquals("com.peltevo.runnerdash.mob", activity.getPackageName());
		assertEquals(34, activity.getApplicationInfo().targetSdkVersion);
	}

	@Test
	public void aboutItemShowsTheCreditsInADialogThatCloses() {
		AndroidLauncher activity = launch();
		RoboMenu menu = new RoboMenu(activity);
		// The menu gets exactly one item, whose title is the credits line. Clicking Menu.FIRST
		// opens a dialog showing the same text.
		activity.onCreateOptionsMenu(menu);
		assertEquals(1, menu.size());
		String credits = "RunnerDash \u00a9BRIGHTFIELD - a game by J.Marlow";
		assertEquals(credits, menu.getItem(0).getTitle());

		shadowOf(activity).clickMenuItem(Menu.FIRST);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(credits, shadowOf(dialog).getMessage());
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper runs the dismissal posted by the click, before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private AlertDialog pressBack(AndroidLauncher activity) {
		// A back key down passed to onKeyDown must open the exit dialog with the given title and
		// message.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("RunnerDash \u00a9BRIGHTFIELD", shadowOf(dialog).getTitle());
		assertEquals(">>> EXIT? <<<", shadowOf(dialog).getMessage());
		return dialog;
	}

	@Test
	public void exitYesFinishesTheActivity() {
		AndroidLauncher activity = launch();
		click(pressBack(activity), DialogInterface.BUTTON_POSITIVE);
		// Confirming finishes the activity. The negative button only closes the dialog.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitNoOnlyClosesTheDialog() {
		AndroidLauncher activity = launch();
		AlertDialog dialog = pressBack(activity);
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backPressedGoesHome() {
		AndroidLauncher activity = launch();
		// onBackPressed starts the home intent and leaves the activity running, unlike confirming
		// the exit dialog.
		activity.onBackPressed();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertFalse(activity.isFinishing());
	}
}
