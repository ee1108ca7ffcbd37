/*
 * Holds one static AppLovin MAX interstitial used by every screen and moves the user on with
 * imethode.gotoNextActivity after it. load__applovin_interstitial builds a new interstitial for
 * the unit id from the shared preferences file, starts a load and attaches the listener.
 * show__applovin_interstitial shows a non-cancelable dialog for 1500 ms, then shows the ad if
 * ready or reloads and moves on at once. Hiding the ad or a display failure also reloads and moves
 * on.
 */
package com.Fenmelio.scootertouchgrind2.AdsContainers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.Fenmelio.scootertouchgrind2.Constants;
import com.Fenmelio.scootertouchgrind2.imethode;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class LovinFullAd {

    static MaxInterstitialAd max_interstitialAd;
    /**
     * Counts load failures since the last successful load; onAdLoaded resets it to 0.
     */
    static int retryAttempt;

    /**
     * Each call replaces max_interstitialAd with a new object, so the previous interstitial and
     * its listener are no longer referenced here.
     */
    public static void load__applovin_interstitial(Activity activity) {
        String interstitialId = activity.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE)
                .getString(Constants.string_applovininter, "default");
        max_interstitialAd = new MaxInterstitialAd( interstitialId, activity);
        if (!max_interstitialAd.isReady()) {
            max_interstitialAd.loadAd();
            imethode.mloger("applovin inter not ready");
        }
        x__max_interListener(activity);
    }

    /**
     * load__applovin_interstitial must have run at least once, since this reads max_interstitialAd
     * without a null check.
     */
    public static void show__applovin_interstitial(Activity activity) {
        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Loading ad...");
        pd.setCancelable(false);
        pd.show();

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            pd.cancel();
            if (max_interstitialAd.isReady()) {
                max_interstitialAd.showAd();
            } else {
                imethode.mloger("applovin inter not yet");
                load__applovin_interstitial(activity);
                imethode.gotoNextActivity(activity);
            }
        }, 1500);
    }

    private static void x__max_interListener(Activity activity) {
        MaxAdListener listener = new MaxAdListener() {

            @Override
            public void onAdLoaded(MaxAd ad) {
                imethode.mloger("applovin inter loaded");
                retryAttempt = 0;
            }
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                retryAttempt++;
                imethode.mloger("applovin inter Load Failed " + error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                imethode.mloger("applovin inter DisplayFailed " + error.getMessage());
                load__applovin_interstitial(activity);
                imethode.gotoNextActivity(activity);
            }
            @Override
            public void onAdHidden(MaxAd ad) {
                imethode.mloger("applovin inter hidden");
                // Reloads before moving on so a new ad can be loading by the next show call.
                load__applovin_interstitial(activity);
                imethode.gotoNextActivity(activity);
            }


            @Override
            public void onAdClicked(MaxAd ad) { }
            @Override
            public void onAdDisplayed(MaxAd ad) { }


        };
        max_interstitialAd.setListener(listener);
    }
}
