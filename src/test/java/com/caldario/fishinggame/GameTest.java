package com.caldario.fishinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's jobs, played through main as a player meets them. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	@Before
	public void newProcess() {
		// Robolectric keeps the game's statics from one test to the next; a device starts anew.
		main.isAdShown = false;
		Global.nLevel = 1;
		Global.nScoreTotal = 0;
		Global.nTargetValue = 600;
		Global.bPass = false;
		Global.nScoreInit = 0;
		FishingLevel.target_value = 600;
	}

	@Test
	public void launchShowsTheSplashThenTheMenuWithItsMusic() {
		main activity = Play.launch();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertSame(activity.adView.getParent(), Play.view().getParent());
		assertEquals(StartLayer.class, Play.layer().getClass());
		assertTrue(main.g_bg.isPlaying() && main.g_bg.isLooping());
		Play.wait(6.9f);
		assertEquals(StartLayer.class, Play.layer().getClass());
		Play.wait(0.3f);
		assertEquals(MainMenuLayer.class, Play.layer().getClass());
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		assertTrue(main.g_bg.isPlaying());
	}
}
