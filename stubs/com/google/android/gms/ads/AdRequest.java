// Stand-in for Google Mobile Ads (AdMob), an ad service not rebuilt here: every load succeeds, posted to the main looper.

package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
