/*
 * Shows the about screen: hides the window title, then inflates the about_activity layout, with no
 * other behaviour.
 */
package com.BelsaZa.WarrenBuffettInvestingMore;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class About_Activity extends Activity {



	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);

	}

}
