/*
 * Loads, shows and reloads one AdMob interstitial shared across screens, and moves the user on
 * with imethode.gotoNextActivity whether or not an ad is seen. load_AdmobAds requests an ad only
 * when the network check passes, and listener_AdmobAds stores the result. show_AdmobAds puts up a
 * non-cancelable dialog, waits 1500 ms on the main thread, and then either shows the stored ad or
 * starts a new load and moves on at once. callback_AdmobAds ties the dismiss and failure paths
 * back to a fresh load plus gotoNextActivity.
 */
package com.Fenmelio.scootertouchgrind2.AdsContainers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.Fenmelio.scootertouchgrind2.Constants;
import com.Fenmelio.scootertouchgrind2.imethode;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * A single static interstitial is shared by all activities. fullAd is null until a load succeeds,
 * and is cleared again once the ad appears or fails to show.
 */
public class AdmobFullAd {
    private static   InterstitialAd fullAd;
    static AdRequest adRequest ;

    public static void load_AdmobAds(Activity activity) {
        if (imethode.NetworkChecker(activity)) {
            adRequest = new AdRequest.Builder().build();
            listener_AdmobAds(activity, adRequest);
        }
    }
    public static void show_AdmobAds(Activity activity) {
        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Loading ad...");
        pd.setCancelable(false);
        pd.show();

        // The delay keeps the dialog up for 1.5 seconds before any ad or navigation, even when an
        // ad is already loaded.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            pd.cancel();
            if (fullAd != null) {
                // Attached again so that closing the ad continues from the screen that shows it.
                callback_AdmobAds(activity);
                fullAd.show(activity);
            } else {
                // With no ad stored, a load is started for a later call and the user is moved on
                // now without waiting for it.
                load_AdmobAds(activity);
                imethode.gotoNextActivity(activity);
                imethode.mloger("Admob Interstitial loading...");
            }
        }, 1500);
    }

    static void listener_AdmobAds(Activity activity, AdRequest adRequest) {

        String interId = activity.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE)
                .getString(Constants.string_admob_interstitial_id, "ca000000");
        InterstitialAd.load(activity, interId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                fullAd = interstitialAd;
                callback_AdmobAds(activity);
                imethode.mloger("Admob Interstitial Loaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                fullAd = null;
                imethode.mloger("Admob Interstitial Failed \n" + loadAdError.getMessage());
            }
        });
    }
    static void callback_AdmobAds(Activity activity) {
        fullAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal starts the next load before navigating, so an ad may be ready by the
                // next show call.
                load_AdmobAds(activity);
                imethode.gotoNextActivity(activity);
                imethode.mloger("Admob Interstitial closed");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                fullAd = null;
                imethode.gotoNextActivity(activity);
                imethode.mloger("Admob Interstitial failed to show\n" + adError.getMessage());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                fullAd = null;
                imethode.mloger("Admob Interstitial FullScreen Content");
            }
        });
    }
}
