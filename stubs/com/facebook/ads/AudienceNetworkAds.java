// Stand-in for Meta Audience Network, an ad service not rebuilt here: starting it is only logged.

package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialized");
    }
}
