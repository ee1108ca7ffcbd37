/*
 * Entry screen that starts the AppLovin SDK, preloads interstitial ads and schedules one to show
 * 20000 ms later. It copies three ad settings from shared preferences into public static fields
 * (liveads, XBANNER, clicker), which ActivityCategory and ActivityList read in onResume and
 * killerapp(). Two text buttons open ActivityCategory and VideoActivity through the same
 * click-counter gate used for leaving those screens, and three floating buttons call imethode for
 * rating, sharing and more links. Pressing back twice within 2000 ms ends the process; a single
 * press tries to show an interstitial and prompts for a second press.
 */
package com.Fenmelio.scootertouchgrind2.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.Fenmelio.scootertouchgrind2.AdsContainers.LovinBanner;
import com.Fenmelio.scootertouchgrind2.AdsContainers.LovinFullAd;
import com.Fenmelio.scootertouchgrind2.Constants;
import com.Fenmelio.scootertouchgrind2.R;
import com.Fenmelio.scootertouchgrind2.imethode;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ActivityMain extends AppCompatActivity {

    /**
     * Read with contains(), so it may name several networks; defaults to "default" when unset.
     */
    public static String liveads;
    public static String XBANNER;
    /**
     * Parsed from the stored ads counter, default "2"; a value of 1 makes every gated click show
     * an interstitial instead of navigating.
     */
    public static int clicker;
    FloatingActionButton fabrate;
    FloatingActionButton fabshare;
    FloatingActionButton fabmore;
    /**
     * Time of the last back press; being static, it keeps its value if this screen is recreated in
     * the same process.
     */
    private static long backpress;
    private static final int T_Delay = 2000;
    TextView textViewStart;
    TextView textViewVideo;
    /**
     * The five parts are joined and compared with getPackageName() in onCreate.
     */
    String part1 = "com.Fo";
    String part2 = "xol";
    String part3 = "ivia.sc";
    String part4 = "oot";
    String part5 = "ertouchgrind2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactvity);
        AppLovinSdk.initializeSdk(this);
        // A received ad is stored in loadedAd; a failure is ignored, so loadedAd stays null.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });
        // Tries to show an interstitial 20000 ms after creation. The runnable stays queued while
        // another screen is open, and is removed when this activity is destroyed.
        mHandler.postDelayed(mApplovinshow, 20000);
        // Deliberately crashes when the package name has been changed
        if (getPackageName().compareTo(part1 + part2 + part3 + part4 + part5) != 0) {
            String appname = null;
            appname.getBytes();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Defaults apply when a key is missing: "2" for the counter and "default" for both network
        // settings.
        SharedPreferences prefs = getSharedPreferences(Constants.prefSharedFile, MODE_PRIVATE);
        String adsCounter = prefs.getString(Constants.string_adsCounter, "2");
        liveads = prefs.getString(Constants.string_activeAdsNetwork, "default");
        XBANNER = prefs.getString(Constants.string_AdxBanner, "default");
        // Integer.parseInt throws NumberFormatException when the stored counter is not a whole
        // number, which ends onCreate with an exception.
        clicker = Integer.parseInt(adsCounter);
        LovinFullAd.load__applovin_interstitial(ActivityMain.this);
        imethode.display_native(ActivityMain.this, "no");
        imethode.display_banner(ActivityMain.this);
        textViewStart = findViewById(R.id.botoncontinue);
        textViewVideo = findViewById(R.id.botonvideo);
        fabrate = findViewById(R.id.txt_rate);
        fabshare = findViewById(R.id.txt_share);
        fabmore = findViewById(R.id.txt_moreapps);
        // Opens ActivityCategory through the counter gate: clicker 1 always shows an interstitial;
        // otherwise each click with cliks_a <= clicker increments cliks_a and navigates, and the
        // first click past that resets cliks_a to cliks_b and shows an interstitial instead of
        // opening the screen.
        textViewStart.setOnClickListener(view -> {
            imethode.vibrat_app(ActivityMain.this);
            imethode.activity_code(ActivityMain.this, Constants.x_tocategory);
            if (clicker == 1) {
                imethode.display_interstitial(this);
            } else {
                if (Constants.cliks_a <= clicker) {
                    Constants.cliks_a++;
                    startActivity(new Intent(getApplicationContext(), ActivityCategory.class));
                } else {
                    Constants.cliks_a = Constants.cliks_b;
                    imethode.display_interstitial(this);
                }
            }
        });
        // Same gate as the start button, but the target is VideoActivity.
        textViewVideo.setOnClickListener(view -> {
            imethode.vibrat_app(ActivityMain.this);
            imethode.activity_code(ActivityMain.this, Constants.x_tovideo);
            if (clicker == 1) {
                imethode.display_interstitial(this);
            } else {
                if (Constants.cliks_a <= clicker) {
                    Constants.cliks_a++;
                    startActivity(new Intent(getApplicationContext(), VideoActivity.class));
                } else {
                    Constants.cliks_a = Constants.cliks_b;
                    imethode.display_interstitial(this);
                }
            }

        });
        fabrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imethode.vibrat_app(ActivityMain.this);
                imethode.rateDialog(ActivityMain.this);
            }

        });
        fabshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imethode.vibrat_app(ActivityMain.this);
                imethode.share_Link(ActivityMain.this);
            }

        });
        fabmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imethode.vibrat_app(ActivityMain.this);
                imethode.moreLink(ActivityMain.this);
            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menufile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // On this screen reload only vibrates; unlike the other screens, it does not restart the
        // activity.
        if (item.getItemId() == R.id.reloadapp) {
            imethode.vibrat_app(ActivityMain.this);
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            imethode.vibrat_app(ActivityMain.this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from destroying the previous banner is printed and ignored, so a fresh
        // banner is still requested.
        if (ActivityMain.XBANNER.equals(Constants.mApplovin) && liveads.contains(Constants.mApplovin)) {
            try {
                LovinBanner.maxAdView.destroy();
                LovinBanner.maxAdView.stopAutoRefresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
            imethode.display_banner_applovin(ActivityMain.this);

        }
    }

    @Override
    protected void onDestroy() {
        // Removing the delayed runnable stops the 20000 ms ad from firing after this activity is
        // gone.
        mHandler.removeCallbacks(mApplovinshow);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // backpress starts at 0, so the first press never exits. For example, a press at time t
        // shows an ad and the toast; a second press before t + 2000 ms exits, while a press after
        // that counts as a new first press.
        if (backpress + T_Delay > System.currentTimeMillis()) {
            finish();
            // System.exit ends the whole process, including any other activities still on the back
            // stack.
            System.exit(0);
        } else {
            AppLovinInterstitialAd.isAdReadyToDisplay(ActivityMain.this);
            AppLovinInterstitialAd.show(ActivityMain.this);
            Toast.makeText(getBaseContext(), "Click again to quit!", Toast.LENGTH_SHORT).show();
        }
        // Updated on every press, including the one that exits.
        backpress = System.currentTimeMillis();
    }

    /**
     * Created while the activity is constructed, so it posts to that thread's looper, normally the
     * main thread.
     */
    private Handler mHandler = new Handler();
    private Runnable mApplovinshow = new Runnable() {
        @Override
        public void run() {
            AppLovinInterstitialAd.isAdReadyToDisplay(ActivityMain.this);
            AppLovinInterstitialAd.show(ActivityMain.this);
        }
    };

    private AppLovinAd loadedAd;

}
