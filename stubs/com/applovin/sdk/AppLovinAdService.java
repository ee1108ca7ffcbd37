// Stand-in for the AppLovin SDK and its MAX mediation, an ad service not rebuilt here: every load succeeds, posted to the main looper.

package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {

    public void loadNextAd(AppLovinAdSize adSize, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.adReceived(new AppLovinAd()));
    }
}
