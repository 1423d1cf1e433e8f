/*
 * Checks the state right after create: the asset queue is drained, the loading flag is set and the
 * first splash is current.
 */
package com.peltevo.runnerdash.mob;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.peltevo.runnerdash.mob.splash.SplashScreen;
import org.junit.Test;

public class GameStartTest extends HeadlessGame {

	@Test
	public void createLoadsEveryQueuedAssetAndShowsTheLoadingSplash() {
		assertTrue(AssetRegistry.assets.isFinished());
		assertTrue(Assets.loadingDone);
		assertNotNull(Assets.layers[3]);
		assertTrue(screen() instanceof SplashScreen);
		// Two rendered frames must not move past the loading splash yet, because it waits on
		// elapsed time.
		frames(2);
		assertTrue(screen() instanceof SplashScreen);
	}
}
