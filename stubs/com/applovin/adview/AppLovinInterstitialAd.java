// Stand-in for the AppLovin SDK and its MAX mediation, an ad service not rebuilt here: every load succeeds, posted to the main looper.

package com.applovin.adview;

import android.content.Context;

/** Always ready; showing it has nobody to report to. */
public class AppLovinInterstitialAd {

    public static boolean isAdReadyToDisplay(Context context) {
        return true;
    }

    public static void show(Context context) {
    }
}
