/*
 * Robolectric tests of the player screen. Each test opens the track at position 3, and every media
 * source reports a length of LENGTH ms. Time moves forward only when the main looper is idled,
 * which runs the player's posted timer updates. The helpers read the play/pause drawable's
 * resource, label texts and the MediaPlayer shadow. The static openPlayer and shadowPlayer helpers
 * are shared with MainActivityTest.
 */
package com.BelsaZa.WarrenBuffettInvestingMore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SongPlayActivityTest {

	/** Every track is 245,678 ms long: 4 minutes 5 seconds. */
	private static final int LENGTH = 245678;

	/**
	 * Field initialisers run for each test, so every test gets its own player at position 3.
	 */
	private final ActivityController<SongPlay_Activity> controller = controller(intentFor(3));
	private final SongPlay_Activity player = controller.get();

	private static Intent intentFor(int position) {
		return new Intent(RuntimeEnvironment.getApplication(), SongPlay_Activity.class).putExtra("position", position);
	}

	private static ActivityController<SongPlay_Activity> controller(Intent intent) {
		// Set before the activity is built, so it is in place whenever the track loads;
		// MediaInfo(LENGTH, 0) means each source lasts LENGTH ms and prepares with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(LENGTH, 0));
		return Robolectric.buildActivity(SongPlay_Activity.class, intent).setup();
	}

	static SongPlay_Activity openPlayer(Intent intent) {
		return controller(intent).get();
	}

	static SongPlay_Activity openPlayer(int position) {
		return openPlayer(intentFor(position));
	}

	static ShadowMediaPlayer shadowPlayer(SongPlay_Activity player) {
		// Reads the activity's private field mediaPlayer by reflection, so renaming that field
		// breaks these helpers.
		return shadowOf((MediaPlayer) ReflectionHelpers.getField(player, "mediaPlayer"));
	}

	private static void idleFor(int millis) {
		// Moves the main looper's clock forward and runs everything posted within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void tapPlayPause() {
		player.findViewById(R.id.imgbtnplypause).performClick();
	}

	private int shownButton() {
		// Gives the drawable's source resource id, so tests can compare it with
		// R.drawable.pause_btn or play_btn.
		return shadowOf(((ImageView) player.findViewById(R.id.imgbtnplypause)).getDrawable()).getCreatedFromResId();
	}

	private String text(int id) {
		return ((TextView) player.findViewById(id)).getText().toString();
	}

	/**
	 * Sets the progress first, then sends a touch so the player's touch handling reads it; the
	 * looper is then drained.
	 */
	private void touchSeekBar(int progress) {
		SeekBar seekbar = player.findViewById(R.id.seekBar1);
		seekbar.setProgress(progress);
		long now = SystemClock.uptimeMillis();
		seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void playPauseAndResumeFollowTheTrack() {
		tapPlayPause();
		assertTrue(shadowPlayer(player).isReallyPlaying());
		assertEquals(R.drawable.pause_btn, shownButton());
		// 245,678 ms is 4 min 5 s, shown as minutes.seconds: "04.05".
		assertEquals("04.05", text(R.id.xendtimer));

		idleFor(65000);
		assertEquals("01.05", text(R.id.xstarttimer));
		// Progress is a percentage: 65000 * 100 / 245678 = 26 in integer arithmetic.
		assertEquals(65000 * 100 / LENGTH, ((SeekBar) player.findViewById(R.id.seekBar1)).getProgress());

		tapPlayPause();
		assertFalse(shadowPlayer(player).isReallyPlaying());
		assertEquals(R.drawable.play_btn, shownButton());
		// While paused, the elapsed-time label has an animation; resuming removes it.
		assertNotNull(player.findViewById(R.id.xstarttimer).getAnimation());

		tapPlayPause();
		assertTrue(shadowPlayer(player).isReallyPlaying());
		assertNull(player.findViewById(R.id.xstarttimer).getAnimation());
	}

	@Test
	public void seekBarSeeksOnlyWhilePlaying() {
		tapPlayPause();
		idleFor(1000);
		tapPlayPause();
		// Touching the bar while paused must leave this position unchanged.
		int paused = shadowPlayer(player).getCurrentPositionRaw();
		touchSeekBar(50);
		assertEquals(paused, shadowPlayer(player).getCurrentPositionRaw());

		tapPlayPause();
		touchSeekBar(50);
		// Integer division comes first: 245678 / 100 = 2456, and 2456 * 50 = 122,800 ms.
		assertEquals(LENGTH / 100 * 50, shadowPlayer(player).getCurrentPositionRaw());
	}

	@Test
	public void endOfTrackShowsPlayAgain() {
		tapPlayPause();
		// Running one second past the end lets the completion handling run.
		idleFor(LENGTH + 1000);
		assertEquals(R.drawable.play_btn, shownButton());
	}

	@Test
	public void homeLeavesThePlayerAndReleasesTheTrack() {
		// Play, pause and play again within a second leave no second timer update behind.
		tapPlayPause();
		tapPlayPause();
		tapPlayPause();
		ShadowMediaPlayer track = shadowPlayer(player);

		player.findViewById(R.id.ximgvwHome).performClick();
		assertTrue(player.isFinishing());
		// Destroying the activity must release the track and leave its shadow in END; idling 5 s
		// afterwards runs any leftover posted updates against the released player.
		controller.pause().stop().destroy();

		assertEquals(ShadowMediaPlayer.State.END, track.getState());
		idleFor(5000);
	}

	@Test
	public void bannersLoadAndInterstitialsShowOnOpeningAndLeavingThePlayer() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNotNull(ReflectionHelpers.getField(main.findViewById(R.id.adView), "request"));
		assertNotNull(ReflectionHelpers.getField(player.findViewById(R.id.adView), "request"));

		InterstitialAd opening = ReflectionHelpers.getField(player, "mInterstitialAd");
		// The interstitial is shown when the player opens; the ad's field shown is read by
		// reflection.
		assertTrue(ReflectionHelpers.<Boolean>getField(opening, "shown"));

		// After destroy, mInterstitialAd is a new ad that is not shown until the main looper runs
		// its load callback, hence the idle before the last check.
		controller.pause().stop().destroy();
		InterstitialAd leaving = ReflectionHelpers.getField(player, "mInterstitialAd");
		assertNotSame(opening, leaving);
		assertFalse(ReflectionHelpers.<Boolean>getField(leaving, "shown"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ReflectionHelpers.<Boolean>getField(leaving, "shown"));
	}
}
