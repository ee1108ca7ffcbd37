// Stand-in for the AppLovin SDK and its MAX mediation, an ad service not rebuilt here: every load succeeds, posted to the main looper.

package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/** Ready once loaded; shown, it reports displayed and then hidden, as if the user closed it. */
public class MaxInterstitialAd {

    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(new MaxAd());
            }
        });
    }

    public void showAd() {
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                MaxAd ad = new MaxAd();
                listener.onAdDisplayed(ad);
                listener.onAdHidden(ad);
            }
        });
    }
}
