/*
 * Robolectric tests of the main screen: the grid of 38 talks and its tile sizing, a tile tap
 * opening the player, the about and share icons, and the back-key quit dialog with its rate
 * option. Most tests use the activity field, which is built with setup() and so is laid out. The
 * sizing test drives the lifecycle itself, so it can look at the adapter before the grid has a
 * width. The helpers click a view and read the intent that was started, press back and fetch the
 * dialog, or click a dialog button and then run the posted work.
 */
package com.BelsaZa.WarrenBuffettInvestingMore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets a fresh activity; setup() runs
	 * create, start, resume and visible.
	 */
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	/**
	 * Returns null if the click started nothing; each call takes that intent off the shadow's
	 * queue, so a second call will not see it again.
	 */
	private Intent tap(int viewId) {
		activity.findViewById(viewId).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Asserts that the activity consumes the back key; getLatestAlertDialog returns the most
	 * recently created dialog, so each press yields its own new dialog.
	 */
	private AlertDialog pressBack() {
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Idling the main looper lets whatever the button posts run before the caller asserts.
	 */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void gridShowsTheTalksInOrderAndSizesTilesOnceItHasAWidth() {
		// Only create() has run, so the grid has no width yet.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		GridView grid = controller.get().findViewById(R.id.gridview);
		GridAdapter_Activity adapter = (GridAdapter_Activity) grid.getAdapter();
		// A layout pass while the width is still zero must leave the column count at 0.
		grid.getViewTreeObserver().dispatchOnGlobalLayout();
		assertEquals(0, adapter.getNumColumns());

		controller.start().resume().visible();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(38, adapter.getCount());
		int spacing = grid.getResources().getDimensionPixelSize(R.dimen.photo_spacing);
		// Columns are the width divided by tile size plus spacing. For example, a 480 px grid with
		// 100 px photos and 20 px spacing gives 480 / 120 = 4 columns, and each tile is then 480 /
		// 4 - 20 = 100 px tall.
		int columns = grid.getWidth() / (grid.getResources().getDimensionPixelSize(R.dimen.photo_size) + spacing);
		assertTrue(columns > 0);
		assertEquals(columns, adapter.getNumColumns());
		View tile = grid.getChildAt(0);
		assertEquals(grid.getWidth() / columns - spacing, tile.getHeight());
		assertEquals("An Hour with Warren Buffett", ((TextView) tile.findViewById(R.id.item_text)).getText());
		assertNotNull(((ImageView) tile.findViewById(R.id.item_image)).getDrawable());
		// Position 37 is the last of the 38 items; passing a null convertView inflates a fresh
		// tile, because that item may be off screen.
		View last = adapter.getView(37, null, grid);
		assertEquals("Work Ethics, Principles, Attitude, Mentors, & Friends - Warren Buffett",
				((TextView) last.findViewById(R.id.item_text)).getText());
	}

	@Test
	public void tappingATileOpensThePlayerOnThatTalk() {
		GridView grid = activity.findViewById(R.id.gridview);
		// Position and id are both 5; the player must receive 5 in the "position" extra and show
		// entry 5 of its heading, lyrics and playlist arrays.
		grid.performItemClick(grid.getChildAt(5), 5, 5);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SongPlay_Activity.class.getName(), intent.getComponent().getClassName());
		assertEquals(5, intent.getIntExtra("position", -1));
		SongPlay_Activity player = SongPlayActivityTest.openPlayer(intent);
		assertEquals(SongPlay_Activity.song_heading[5], ((TextView) player.findViewById(R.id.text_heading)).getText().toString());
		assertEquals(SongPlay_Activity.song_lyrics[5], ((TextView) player.findViewById(R.id.text_songyrics)).getText().toString());
		assertEquals(SongPlay_Activity.song_playlist[5], SongPlayActivityTest.shadowPlayer(player).getSourceResId());
	}

	@Test
	public void aboutIconsOnBothScreensOpenTheAboutScreen() {
		Intent fromMain = tap(R.id.about_us);
		assertEquals(About_Activity.class.getName(), fromMain.getComponent().getClassName());
		About_Activity about = Robolectric.buildActivity(About_Activity.class, fromMain).setup().get();
		// The about screen's only text is the app name.
		assertEquals(activity.getString(R.string.app_name), SplashActivityTest.shownText(about));

		// The player screen has its own about icon, which must open the same screen.
		SongPlay_Activity player = SongPlayActivityTest.openPlayer(0);
		player.findViewById(R.id.about_uspla).performClick();
		assertEquals(About_Activity.class.getName(),
				shadowOf(player).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareSendsTheStoreLinkOfThisApp() {
		Intent intent = tap(R.id.shareimg);
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		// Only the end of the text is checked, so any words before the store link are allowed.
		assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
	}

	@Test
	public void backAsksBeforeQuittingAndOffersRating() {
		// A key other than back is not consumed and shows no dialog.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		AlertDialog dialog = pressBack();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
		assertEquals("Are You Sure You Want To Quit?", shadowOf(dialog).getMessage());
		assertFalse(activity.isFinishing());

		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()),
				shadowOf(activity).getNextStartedActivity().getData());
		assertFalse(activity.isFinishing());

		click(pressBack(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateAppFallsBackToTheWebStoreWithoutAMarketApp() {
		String web = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		shadowOf(activity.getApplication()).checkActivities(true);

		click(pressBack(), AlertDialog.BUTTON_NEGATIVE);

		assertEquals(Uri.parse(web), shadowOf(activity).getNextStartedActivity().getData());
	}
}
