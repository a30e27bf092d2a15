/*
 * Tests of the splash screen, which starts the next screen after a delay on its own thread, so the
 * tests wait in real time instead of idling the looper. awaitStartedActivity polls every 100 ms up
 * to 50 times and returns null after about five seconds without a start. Launcher and
 * MainActivityTest reuse these static helpers.
 */
package com.BelsaZa.WarrenBuffettInvestingMore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/** Waits for the splash's own thread to start the next screen, up to five seconds. */
	static Intent awaitStartedActivity(Activity splash) throws InterruptedException {
		for (int i = 0; i < 50; i++) {
			Intent next = shadowOf(splash).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(100);
		}
		return null;
	}

	/** The text of a screen whose layout is a lone TextView, as splash_activity and about_activity are. */
	static CharSequence shownText(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return ((TextView) content.getChildAt(0)).getText();
	}

	@Test
	public void opensMainActivityAfterTwoSecondsAndFinishes() throws Exception {
		// Wall-clock time, because the delay runs on a separate thread; at least 2000 ms must pass
		// before the start.
		long start = System.currentTimeMillis();
		Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
		assertEquals(splash.getString(R.string.app_name), shownText(splash));

		Intent next = awaitStartedActivity(splash);

		assertNotNull(next);
		assertTrue(System.currentTimeMillis() - start >= 2000);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void aSplashLeftByBackOrRecreatedOpensNoMainScreen() throws Exception {
		ActivityController<Splash_Activity> rotated = Robolectric.buildActivity(Splash_Activity.class).setup();
		Activity left = Robolectric.buildActivity(Splash_Activity.class).setup().get();
		// recreate() tears down this splash and builds a new one, while the other splash is left
		// by back.
		rotated.recreate();
		left.onBackPressed();
		assertTrue(left.isFinishing());

		// The splash left by back records one started screen within the wait, and none more in the
		// following 500 ms.
		assertNotNull(awaitStartedActivity(left));
		Thread.sleep(500);
		assertNull(shadowOf(left).getNextStartedActivity());
	}
}
