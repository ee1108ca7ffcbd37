// Stand-in for the AppLovin SDK and its MAX mediation, an ad service not rebuilt here: every load succeeds, posted to the main looper.

package com.applovin.mediation;

public interface MaxAdListener {

    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdDisplayed(MaxAd ad);
}
