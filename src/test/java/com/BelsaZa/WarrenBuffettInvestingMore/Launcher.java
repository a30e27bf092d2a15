package com.BelsaZa.WarrenBuffettInvestingMore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, the Android host here, as a launcher would: the README's start
 * command runs it (mvn -B -q test -Dtest=Launcher). It prints the screen the splash opens and the
 * titles on its grid.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	/** Starts the activity that the intent names, as the system would. */
	private static Activity open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = open(launch);
		Activity screen = open(SplashActivityTest.awaitStartedActivity(splash));
		System.out.println("Opened " + screen.getClass().getSimpleName());
		GridView grid = screen.findViewById(R.id.gridview);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			TextView title = grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_text);
			System.out.println((i + 1) + ". " + title.getText());
		}
	}
}
