// Stand-in for the AppLovin SDK and its MAX mediation, an ad service not rebuilt here: every load succeeds, posted to the main looper.

package com.applovin.sdk;

public enum AppLovinAdSize {
    INTERSTITIAL
}
