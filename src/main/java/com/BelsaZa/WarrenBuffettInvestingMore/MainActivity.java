/*
 * Builds the home screen: a grid of 38 captioned thumbnails, a banner ad, and about and share
 * buttons. onCreate decodes each drawable, pairs it with its title in gridArray, and hands the
 * list to GridAdapter_Activity. A layout listener then sizes the columns once the grid has a real
 * width. A tap sends only the item's position to SongPlay_Activity, and Back is intercepted to ask
 * before quitting or to open the store page.
 */
package com.BelsaZa.WarrenBuffettInvestingMore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends Activity {

	/**
	 * Built in onCreate from gridArray; the layout listener later reads its column count and sets
	 * its column count and item height.
	 */
	GridAdapter_Activity adapter;
	GridView gridlsv;
	ImageView imgabout, imgshare;
	private AdView mAdView;	
	/**
	 * Pixel sizes read from dimension resources in onCreate; the column math in the layout
	 * listener needs both before the first layout pass.
	 */
	private int mPhotoSize;
	private int mPhotoSpacing;
	
	/**
	 * Item order here is the grid order, so an item's index in this list is the position reported
	 * on click; it is filled once per activity instance.
	 */
	ArrayList<GridItem_Activity> gridArray = new ArrayList<GridItem_Activity>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscreen_activity);
		
		// If the adView id were missing from mainscreen_activity, findViewById would return null
		// and loadAd would throw; one default request is made per creation.
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);


		// All 38 thumbnails are decoded synchronously on the main thread before the grid appears.
		// Each IconN is paired by hand with the title added in the same numbered order below, so a
		// new item needs both a decode here and an add there.
		Bitmap Icon1 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.an);
		Bitmap Icon2 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.berkshire);
		Bitmap Icon3 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.debt);
		Bitmap Icon4 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.don);
		Bitmap Icon5 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.donald);
		Bitmap Icon6 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.guidance);
		Bitmap Icon7 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.how);
		Bitmap Icon8 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.how2);
		Bitmap Icon9 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.important);
		Bitmap Icon10 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.interest);
		Bitmap Icon11 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.let);
		Bitmap Icon12 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.need);
		Bitmap Icon13 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.negative);
		Bitmap Icon14 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.never);
		Bitmap Icon15 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.on);
		Bitmap Icon16 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.on2);
		
		Bitmap Icon17 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.one);
		Bitmap Icon18 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.one2);
		Bitmap Icon19 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.secrets);
		Bitmap Icon20 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.the);
		Bitmap Icon21 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.things);
		Bitmap Icon22 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.this1);
		Bitmap Icon23 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.wal);
		
		
		Bitmap Icon24 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.warren);
		Bitmap Icon25= BitmapFactory.decodeResource(this.getResources(),
				R.drawable.warren2);
		Bitmap Icon26= BitmapFactory.decodeResource(this.getResources(),
				R.drawable.warren3);
		Bitmap Icon27 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.warren4);
		Bitmap Icon28 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.warren5);
		Bitmap Icon29 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.warren6);
		Bitmap Icon30 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.warren7);
		Bitmap Icon31 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.warren8);
		Bitmap Icon32 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.warren9);
		Bitmap Icon33 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.warren10);
		Bitmap Icon34 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.what);
		Bitmap Icon35 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.when);
		Bitmap Icon36 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.why);
		Bitmap Icon37 = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.wise);
		Bitmap Icon38= BitmapFactory.decodeResource(this.getResources(),
				R.drawable.work);
	
	

		// Each add appends one item; nothing checks that a bitmap matches its caption, so the
		// pairing rests only on the variable numbers.
		gridArray.add(new GridItem_Activity(Icon1,
				"An Hour with Warren Buffett"));
		gridArray
				.add(new GridItem_Activity(Icon2,
						"Berkshire Hathaway 2016 Annual Shareholders Meeting - Warren Buffett"));
		gridArray.add(new GridItem_Activity(Icon3,
				"Debt Ceiling as a Weapon - Warren Buffett"));
		gridArray
				.add(new GridItem_Activity(Icon4,
						"Don't Sleepwalk Through Life - Warren Buffett"));
		gridArray
				.add(new GridItem_Activity(Icon5,
						"Donald Trump's Popularity Surprises Me - Warren Buffett"));
		gridArray.add(new GridItem_Activity(Icon6,
				"Guidance Could Lead To Malpractice - Warren Buffett"));
		gridArray.add(new GridItem_Activity(Icon7,
				"How to Stay Out of Debt - Warren Buffett"));
		gridArray
				.add(new GridItem_Activity(Icon8,
						"How to Turn $40 into $50 Billion - Warren Buffett"));
		gridArray
				.add(new GridItem_Activity(Icon9,
						"Important Experience for Your Life - Warren Buffett"));
		gridArray
				.add(new GridItem_Activity(
						Icon10,
						"Interest Rates, The Nation’s Growing Debt, & Low Oil Prices - Warren Buffett"));
		gridArray.add(new GridItem_Activity(Icon11,
				"Let's Talk Business with Warren Buffett"));
		gridArray.add(new GridItem_Activity(Icon12,
				"Need more Women in Workforce - Warren Buffett"));
		gridArray
				.add(new GridItem_Activity(Icon13,
						"Negative Effects Of Low Oil Price - Warren Buffett"));
		gridArray.add(new GridItem_Activity(Icon14,
				"Never Sold A Share Of IBM - Warren Buffett"));
		gridArray.add(new GridItem_Activity(Icon15,
				"On Driverless Cars - Warren Buffett & Bill Gates"));
		gridArray.add(new GridItem_Activity(Icon16,
				"On Investment Strategy - Warren Buffett"));
		gridArray
				.add(new GridItem_Activity(
						Icon17,
						"One Hour Coaching with Warren Buffett Essentials Business Investment Strategies Advices For 2016"));
		gridArray.add(new GridItem_Activity(Icon18,
				"One on One with Warren Buffett"));
		gridArray.add(new GridItem_Activity(Icon19,
				"Secrets of Warren Buffett's Investing Strategy"));
		gridArray.add(new GridItem_Activity(Icon20,
				"The Global Economy - Warren Buffett"));
		gridArray.add(new GridItem_Activity(Icon21,
				"Things That Amuse and Bemuse Me - Warren Buffett"));
		gridArray.add(new GridItem_Activity(Icon22,
				"This Was Coca Cola's Dumbest Deal Ever - Warren Buffett"));
		gridArray.add(new GridItem_Activity(Icon23,
				"Wal-Mart Under A Lot Of Pressure - Warren Buffett"));
		
		// The numbering continues here, so these items sit at positions 23 through 37.
		gridArray.add(new GridItem_Activity(Icon24,
				"Exposes Hedgefunds - Warren Buffett"));
		gridArray.add(new GridItem_Activity(Icon25,
				"Speaks to UGA students - Warren Buffett"));
		gridArray.add(new GridItem_Activity(Icon26,
				"Talks Minimum Wage Increase - Warren Buffett"));
		gridArray.add(new GridItem_Activity(Icon27,
				"Advice for The Next 50 Years - Warren Buffett's"));
		gridArray.add(new GridItem_Activity(Icon28,
				"Advice to Teen Investor - Warren Buffett's"));
		gridArray.add(new GridItem_Activity(Icon29,
				"Best Advice on Successful Investing - Warren Buffett's"));
		gridArray.add(new GridItem_Activity(Icon30,
				"Five Tips For Long Term Investing - Warren Buffett's"));
		gridArray.add(new GridItem_Activity(Icon31,
				"Full Interview on 2016 Election (& More) Fortune Most Powerful Women - Warren Buffett's"));
		gridArray.add(new GridItem_Activity(Icon32,
				"Interview from India - Warren Buffett's"));
		gridArray.add(new GridItem_Activity(Icon33,
				"Investment Advice & Strategy - Warren Buffett's"));
		gridArray.add(new GridItem_Activity(Icon34,
				"What Warren Buffett Says about US Economy"));
		gridArray.add(new GridItem_Activity(Icon35,
				"When Stocks Go Down, It's Good News - Warren Buffett"));
		gridArray.add(new GridItem_Activity(Icon36,
				"Why IBM and not Apple - Warren Buffett"));
		gridArray.add(new GridItem_Activity(Icon37,
				"Wise Words From Warren Buffett"));
		gridArray.add(new GridItem_Activity(Icon38,
				"Work Ethics, Principles, Attitude, Mentors, & Friends - Warren Buffett"));
		
		

		// The three views are looked up after setContentView so that they resolve against
		// mainscreen_activity.
		gridlsv = findViewById(R.id.gridview);

		imgabout = findViewById(R.id.about_us);

		imgshare = findViewById(R.id.shareimg);
		
		// Each cell uses the gridphoto_item layout; the column count and item height are not set
		// here but by the layout listener once the grid has a width.
		adapter = new GridAdapter_Activity(MainActivity.this,
				R.layout.gridphoto_item, gridArray);

		gridlsv.setAdapter(adapter);
		
		// Values come back in pixels for the current screen density, so the column count computed
		// below adapts to the device.
		mPhotoSize = getResources().getDimensionPixelSize(R.dimen.photo_size);
        mPhotoSpacing = getResources().getDimensionPixelSize(
                R.dimen.photo_spacing);

        // A ViewTreeObserver allows us to register for layout change events (such as when a view is
        // added to the view hierarchy).
        ViewTreeObserver observer = gridlsv.getViewTreeObserver();
        // The listener is never removed, so it runs on every layout of the tree; the zero-column
        // check stops the sizing from repeating once the adapter reports a nonzero count.
        observer.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Use the width of the GridView (also accounting for spacing between photos)
                // to figure out the number of columns to have, along with how wide each column
                // should be. The column width is passed to the adapter as the item height so
                // that the items come out square.
                if (adapter.getNumColumns() == 0) {
                    // Both operands are ints, so the division truncates. Example: width 1080, photo
                    // 300, spacing 10 gives 1080 / 310 = 3 columns.
                    final int numColumns = gridlsv.getWidth() / (mPhotoSize + mPhotoSpacing);
                    // Skipped when the grid has no width yet or is narrower than one photo plus
                    // spacing; the adapter then still reports zero columns, so a later layout
                    // retries, and the next line never divides by zero.
                    if (numColumns > 0) {
                        // Splits the full width evenly and subtracts one spacing, so cells can end
                        // up larger than photo_size. Example: 1080 / 3 = 360, minus 10 gives 350.
                        final int columnWidth = (gridlsv.getWidth() / numColumns) - mPhotoSpacing;
                        adapter.setNumColumns(numColumns);
                        // Set right after the column count, so both values come from the same
                        // width measurement.
                        adapter.setItemHeight(columnWidth);
                    }
                }
            }
        });

		gridlsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only the clicked index travels, under the extra key "position"; that key string
				// is the only link to what the player screen receives.
				Intent intentplay = new Intent(getApplicationContext(),
						SongPlay_Activity.class);
				intentplay.putExtra("position", position);
				// Writes the index to the log at error level under the tag "position" on every
				// tap.
				Log.e("position", "" + position);
				startActivity(intentplay);
			}
		});

		imgabout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the about screen; no extras are passed to it.
				Intent intentabout = new Intent(getApplicationContext(),
						About_Activity.class);
				startActivity(intentabout);
			}
		});

		imgshare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// This is an implicit plain-text send with no chooser, so the system picks the
				// target app or asks for one. The shared text ends with this app's package name
				// appended to the store link.
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"I Would Like to Share With You.You Can Download This Application from PlayStore \n https://play.google.com/store/apps/details?id="
										+ getPackageName());
				sendIntent.setType("text/plain");
				startActivity(sendIntent);
			}
		});
	}


	/**
	 * Only the Back key is intercepted; every other key falls through to the default handling.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result=false;

        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            // The dialog shows the app name and icon; the activity closes only through the Yes
            // button.
            AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
            alert.setTitle(getString(R.string.app_name));
            alert.setIcon(R.drawable.app_icon);
            alert.setMessage("Are You Sure You Want To Quit?");
            alert.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            // finish ends this activity only; any other activities in the task are
                            // left as they are.
                            finish();

                        }
                    });

            // The negative button is used for rating, not for cancelling. The dialog closes after
            // either button, and with Rate App the activity stays open behind the store page.
            alert.setNegativeButton("Rate App",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Store pages are keyed by package name, so both the market URI and
                            // the web page use it.
                            final String appName = MainActivity.this.getPackageName();
                            // Fall back to the web store page when no market app is installed
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+appName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+appName)));
                            }
                        }
                    });

            alert.show();
            // Returning true marks the key as consumed, so the default Back behaviour of finishing
            // the activity does not run.
            result=true;

        }
        else
        {
            // Other keys get the framework's normal handling, and its result is passed back
            // unchanged.
            result=super.onKeyDown(keyCode, event);
        }
        return result;
    }

}
