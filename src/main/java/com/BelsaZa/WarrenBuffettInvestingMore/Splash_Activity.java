package com.BelsaZa.WarrenBuffettInvestingMore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class Splash_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        Thread splashTimer = new Thread() {
            public void run() {
                try {
                    int i = 0;
                    // 20 sleeps of 100 ms hold the splash for about 2 seconds.
                    while (i < 2000) {
                        sleep(100);
                        i += 100;
                    }
                } catch (InterruptedException e) {
                    // interrupted: open the main screen right away
                } finally {
                    // This runs in finally, so an interrupt also opens the main screen, unless
                    // the splash was left with Back or destroyed, as a rotation recreates it.
                    if (!isFinishing() && !isDestroyed()) {
                        Intent moveIntent = new Intent(getApplicationContext(),
                                MainActivity.class);
                        startActivity(moveIntent);
                        // Finishing the splash keeps Back from returning to it.
                        finish();
                    }
                }
            }
        };
        splashTimer.start();

    }
}
