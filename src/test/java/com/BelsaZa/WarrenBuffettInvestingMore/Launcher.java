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

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		Intent next = SplashActivityTest.awaitStartedActivity(splash);
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		System.out.println("Opened " + screen.getClass().getSimpleName());
		GridView grid = screen.findViewById(R.id.gridview);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			TextView title = grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_text);
			System.out.println((i + 1) + ". " + title.getText());
		}
	}
}
