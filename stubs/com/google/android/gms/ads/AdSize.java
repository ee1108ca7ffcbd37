// Stand-in for Google Mobile Ads (AdMob), an ad service not rebuilt here: every load succeeds, posted to the main looper.

package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
