// Stand-in for the MoPub SDK, an ad service not rebuilt here: every load succeeds, posted to the main looper.

package com.mopub.nativeads;

/** A loaded ad, built into a view by the renderer it was loaded with. */
public class NativeAd {

    final MoPubStaticNativeAdRenderer renderer;

    NativeAd(MoPubStaticNativeAdRenderer renderer) {
        this.renderer = renderer;
    }
}
