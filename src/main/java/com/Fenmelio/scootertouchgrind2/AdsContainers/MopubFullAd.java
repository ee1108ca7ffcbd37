/*
 * Keeps one static MoPub interstitial for all screens and moves the user on with
 * imethode.gotoNextActivity after it. mopub_interloader creates a fresh interstitial and, only
 * with a network, loads it and attaches the listener. show_MopAds waits 1500 ms behind a
 * non-cancelable dialog, then shows the ad if ready or reloads and moves on straight away. Closing
 * the ad also reloads and moves on.
 */
package com.Fenmelio.scootertouchgrind2.AdsContainers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.Fenmelio.scootertouchgrind2.Constants;
import com.Fenmelio.scootertouchgrind2.imethode;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MopubFullAd {
    static MoPubInterstitial mopubInterstitial;

    public static void mopub_interloader(Activity activity) {
        String mopub_interId = activity.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE)
                .getString(Constants.string_mopub_interstitial_id, "00000");
        // A new object replaces the old one on every call, even when offline.
        mopubInterstitial = new MoPubInterstitial(activity, mopub_interId);
        if (imethode.NetworkChecker(activity)) {
            if (!mopubInterstitial.isReady()){ mopubInterstitial.load(); }
            mopub_inter_listener(activity);
        }}

    /**
     * mopub_interloader must have run first, since this reads mopubInterstitial without a null
     * check.
     */
    public static void show_MopAds(Activity activity) {
        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Loading ad...");
        pd.setCancelable(false);
        pd.show();

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            pd.cancel();
            if (mopubInterstitial.isReady())
            { mopubInterstitial.show();
            }else {
                imethode.mloger("MoPub Interstitial loading... ");
                mopub_interloader(activity);
                imethode.gotoNextActivity(activity);
            }
        }, 1500);
    }
    private static void mopub_inter_listener(Activity activity) {
        mopubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                imethode.mloger("MoPub interstitial Loaded");
            }
            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                imethode.mloger("MoPub interstitial Failed\n"+errorCode);
            }
            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) { }
            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) { }
            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                imethode.mloger("MoPub interstitial closed");
                    // Reloading before navigating lets the next show call find a ready ad.
                    mopub_interloader(activity);
                    imethode.gotoNextActivity(activity);
            }
        });
    }
}
