// Stand-in for the MoPub SDK, an ad service not rebuilt here: every load succeeds, posted to the main looper.

package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Builds the ad's view with the renderer the ad was loaded with; the ViewBinder passed here is not used. */
public class AdapterHelper {

    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd, ViewBinder viewBinder) {
        return nativeAd.renderer.createAdView(context, parent);
    }
}
