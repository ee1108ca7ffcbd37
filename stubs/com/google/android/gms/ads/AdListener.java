// Stand-in for Google Mobile Ads (AdMob), an ad service not rebuilt here: every load succeeds, posted to the main looper.

package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
