/*
 * Plays one bundled audio clip picked by the int extra "position". It shows that clip's title and
 * HTML-stripped text, and shows a banner ad plus an interstitial ad that appears as soon as it
 * loads. onCreate looks the position up in three parallel static arrays, creates the MediaPlayer
 * and calls play(), which only attaches the play/pause handler. Each tap reads the duration into a
 * shared field, toggles playback and starts a Handler chain that moves the seek bar and elapsed
 * time once a second while playing. The seek bar's touch listener and the progress math both use
 * that duration field, and onDestroy releases the player and removes any pending update.
 */
package com.BelsaZa.WarrenBuffettInvestingMore;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SongPlay_Activity extends Activity {


    TextView txttitle, txtsong,txtstarttime,txtendtime;
    ImageView imgplay, imgdownload, imgabout, imghome;
    SeekBar seekbar;
    /**
     * Index into song_playlist, song_heading and song_lyrics, so it must lie between 0 and 37.
     */
    int position;

    /**
     * Raw audio resource ids, 38 of them, matching song_heading and song_lyrics by index, so a
     * clip added or removed here must change the same slot in both other arrays.
     */
    public static int[] song_playlist = {
            R.raw.an, R.raw.berkshire, R.raw.debt, R.raw.don, R.raw.donald, R.raw.guidance,
            R.raw.how, R.raw.how2, R.raw.important, R.raw.interest, R.raw.let, R.raw.need,
            R.raw.negative, R.raw.never, R.raw.on, R.raw.on2, R.raw.one, R.raw.one2,
            R.raw.secrets, R.raw.the, R.raw.things, R.raw.this1, R.raw.wal, R.raw.warren,
            R.raw.warren2, R.raw.warren3, R.raw.warren4, R.raw.warren5, R.raw.warren6, R.raw.warren7,
            R.raw.warren8, R.raw.warren9, R.raw.warren10, R.raw.what, R.raw.when, R.raw.why,
            R.raw.wise, R.raw.work};


    /**
     * Each entry goes through Html.fromHtml before display, so any markup is reduced to plain
     * text.
     */
    public static String[] song_lyrics = {
            "", "", "", "", "","", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
    };

    /**
     * Titles shown in text_heading, one per audio clip, at the same index as its resource id.
     */
    public static String[] song_heading = {
            "An Hour with Warren Buffett", "Berkshire Hathaway 2016 Annual Shareholders Meeting - Warren Buffett",
            "Debt Ceiling as a Weapon - Warren Buffett", "Don't Sleepwalk Through Life - Warren Buffett",
            "Donald Trump's Popularity Surprises Me - Warren Buffett","Guidance Could Lead To Malpractice - Warren Buffett",
            "How to Stay Out of Debt - Warren Buffett","How to Turn $40 into $50 Billion - Warren Buffett",
            "Important Experience for Your Life - Warren Buffett","Interest Rates, The Nation’s Growing Debt, & Low Oil Prices - Warren Buffett",
            "Let's Talk Business with Warren Buffett","Need more Women in Workforce - Warren Buffett",
            "Negative Effects Of Low Oil Price - Warren Buffett","Never Sold A Share Of IBM - Warren Buffett",
            "On Driverless Cars - Warren Buffett & Bill Gates","On Investment Strategy - Warren Buffett",
            "One Hour Coaching with Warren Buffett Essentials Business Investment Strategies Advices For 2016","One on One with Warren Buffett",
            "Secrets of Warren Buffett's Investing Strategy","The Global Economy - Warren Buffett",
            "Things That Amuse and Bemuse Me - Warren Buffett","This Was Coca Cola's Dumbest Deal Ever - Warren Buffett",
            "Wal-Mart Under A Lot Of Pressure - Warren Buffett","Warren Buffett Exposes Hedgefunds",
            "Warren Buffett Speaks to UGA students","Warren Buffett Talks Minimum Wage Increase",
            "Warren Buffett's Advice for The Next 50 Years","Warren Buffett's Advice to Teen Investor",
            "Warren Buffett's Best Advice on Successful Investing","Warren Buffett's Five Tips For Long Term Investing",
            "Warren Buffett's Full Interview on 2016 Election (& More) Fortune Most Powerful Women","Warren Buffett's Interview from India",
            "Warren Buffett's Investment Advice & Strategy","What Warren Buffett Says about US Economy",
            "When Stocks Go Down, It's Good News - Warren Buffett","Why IBM and not Apple - Warren Buffett",
            "Wise Words From Warren Buffett","Work Ethics, Principles, Attitude, Mentors, & Friends - Warren Buffett",
    };
    /**
     * Set only when the play button is tapped, so it stays zero until the first tap; seeking and
     * the progress percentage both divide by it.
     */
    private int mediaFileLengthInMilliseconds;
    private MediaPlayer mediaPlayer;
    /**
     * Created when the activity is constructed on the main thread, so posted runnables run on that
     * thread and may update views.
     */
    private final Handler handler = new Handler();
    private InterstitialAd mInterstitialAd;


    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.songplay_activity);



        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        // Its listener shows the interstitial the moment it finishes loading, on top of the player
        // screen.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstitialRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });



        txttitle = findViewById(R.id.text_heading);
        txtsong = findViewById(R.id.text_songyrics);
        txtstarttime = findViewById(R.id.xstarttimer);
        txtendtime = findViewById(R.id.xendtimer);
        seekbar = findViewById(R.id.seekBar1);
        imgplay = findViewById(R.id.imgbtnplypause);
        imgabout = findViewById(R.id.about_uspla);
        imghome = findViewById(R.id.ximgvwHome);




        Intent intent = getIntent();
        // The caller must supply the "position" extra; Bundle.getInt returns 0 when the key is
        // absent, which would select the first clip.
        position = intent.getExtras().getInt("position");
        txttitle.setText(song_heading[position]);
        String formattedString=Html.fromHtml(song_lyrics[position]).toString();
        txtsong.setText(formattedString);

        // MediaPlayer.create returns an already prepared player, so start() can be called directly
        // on the first tap.
        mediaPlayer = MediaPlayer.create(this, song_playlist[position]);
        // Does not start audio; playback begins only when the user taps the play button.
        play();



        imgabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentabout = new Intent(getApplicationContext(), About_Activity.class);
                startActivity(intentabout);
            }
        });

       imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts like the Back key, so this screen finishes and onDestroy releases the
                // player.
                onBackPressed();

            }
        });


        seekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mediaPlayer.isPlaying()) {
                    SeekBar sb = (SeekBar) v;
                    // The length is divided by 100 first, so progress 50 on a 245,678 ms clip
                    // gives 2,456 × 50 = 122,800 ms. Seeking only happens while playing, which
                    // needs a tap, so the length has been read by then.
                    int playPositionInMilliseconds = (mediaFileLengthInMilliseconds / 100) * sb.getProgress();
                    mediaPlayer.seekTo(playPositionInMilliseconds);
                }
                // Returning false lets the SeekBar still handle the touch and move its thumb.
                return false;
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                // The buffered percentage goes straight into secondary progress, on the same 0 to
                // 100 scale as primary progress.
                seekbar.setSecondaryProgress(percent);
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Resetting the icon matters because isPlaying is false after completion, so the
                // next tap takes the start branch and replays.
                imgplay.setImageResource(R.drawable.play_btn);
            }
        });


    }

    public void play() {
        imgplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again on every tap, so the total time label is refreshed even if it was
                // shown before.
                mediaFileLengthInMilliseconds = mediaPlayer.getDuration();
                // Example: 245,678 ms gives m 4 and s 5, shown as "04.05", padded like the
                // running time; an hour and five minutes shows as "65.00".
                int s = mediaFileLengthInMilliseconds/1000 % 60;
                int m = mediaFileLengthInMilliseconds/60000;
                txtendtime.setText(pad(m) + "." + pad(s));
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    imgplay.setImageResource(R.drawable.pause_btn);
                    txtstarttime.clearAnimation();
                } else {
                    mediaPlayer.pause();
                    // While paused, the elapsed time blinks, fading in over 100 ms after a 20 ms
                    // offset and repeating until clearAnimation runs on resume.
                    Animation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(100);
                    anim.setStartOffset(20);
                    anim.setRepeatCount(Animation.INFINITE);
                    txtstarttime.startAnimation(anim);
                    imgplay.setImageResource(R.drawable.play_btn);
                }
                // Runs on both branches; after a pause it sets the bar once and posts nothing new,
                // and a run already queued fires once more and then stops the chain.
                primarySeekBarProgressUpdater();
            }
        });
    }

    /**
     * Holds only the most recently posted runnable; older ones are replaced once they have been
     * removed from the handler.
     */
    Runnable progressUpdate;


    private void primarySeekBarProgressUpdater() {
        // Example: 61,420 ms into a 245,678 ms clip gives about 0.25, times 100 is 25, so the bar
        // shows 25.
        seekbar.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaFileLengthInMilliseconds) * 100)); // This math construction give a percentage of "was playing"/"song length"
        if (mediaPlayer.isPlaying()) {
            // Each run calls the updater again, which posts the next run, so updates chain once a
            // second until playback stops. An earlier run still queued, as after play, pause and
            // play within a second, is removed first, so only one chain runs.
            handler.removeCallbacks(progressUpdate);
            progressUpdate = new Runnable() {
                public void run() {
                    primarySeekBarProgressUpdater();
                    // The position is read after the next run has been scheduled; 125,000 ms gives
                    // m 2 and s 5, shown as "02.05".
                    int elapsed = mediaPlayer.getCurrentPosition();
                    int s = (elapsed / 1000) % 60;
                    int m = elapsed / 60000;
                    txtstarttime.setText(pad(m) + "." + pad(s));
                }
            };
            // The latest runnable is kept in progressUpdate so onDestroy can remove it.
            handler.postDelayed(progressUpdate, 1000);
        }
    }

    /**
     * Gives two digits: 7 becomes "07" and 42 stays "42".
     */
    private String pad(int value) {
        // Only values below 10 get a leading zero, so minutes of 100 or more print in full.
        if (value >= 10)
            return String.valueOf(value);
        else
            return "0" + String.valueOf(value);
    }



    @Override
    public void onDestroy() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstitialRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });
        super.onDestroy();
        // Stopping and releasing frees the player's decoder and resources; the player cannot be
        // used after this.
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        handler.removeCallbacks(progressUpdate);
    }

}
