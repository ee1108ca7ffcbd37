// Stand-in for the MoPub SDK, an ad service not rebuilt here: every load succeeds, posted to the main looper.

package com.mopub.common;

public interface SdkInitializationListener {

    void onInitializationFinished();
}
