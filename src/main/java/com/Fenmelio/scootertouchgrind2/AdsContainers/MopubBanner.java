/*
 * Creates a MoPub banner view sized to its container and adds it to a caller-supplied frame.
 * framelayout reads the unit id from the shared preferences file with a fixed fallback. It loads
 * an ad and attaches the listener only when the network check passes, but adds the view to the
 * frame either way. The listener logs events and destroys the banner when it is clicked.
 */
package com.Fenmelio.scootertouchgrind2.AdsContainers;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.Fenmelio.scootertouchgrind2.Constants;
import com.Fenmelio.scootertouchgrind2.imethode;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MopubBanner {
    MoPubView moPub_banner;
    private final  Activity activity;

    public MopubBanner(Activity activity) {this.activity = activity;}
    public static MopubBanner mopban(Activity activity){
        return new MopubBanner(activity);
    }

    public   void framelayout(FrameLayout bannerAdFrame){
        String mopub_bannerId = activity.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE)
                .getString(Constants.string_mopub_banner_id,"ca000000");
        moPub_banner =new MoPubView(activity);
        moPub_banner.setAdUnitId(mopub_bannerId);
        // MATCH_VIEW asks for an ad that fits the view's own size, so the frame's layout decides
        // how big the banner is.
        moPub_banner.setAdSize(MoPubView.MoPubAdSize.MATCH_VIEW);
        if (imethode.NetworkChecker(activity)) {
            moPub_banner.loadAd();
            banner_listener();
        }
        // Added even when offline, so the frame then holds a banner view with no ad loaded.
        bannerAdFrame.addView(moPub_banner);
    }
    private void banner_listener(){
        moPub_banner.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                imethode.mloger("MoPub Banner Loaded");}
            @Override
            public void onBannerFailed(MoPubView banner,MoPubErrorCode errorCode) {
                imethode.mloger("MoPub Banner Failed \n"+errorCode);    }
            @Override
            public void onBannerClicked(MoPubView banner) {
                moPub_banner.destroy();
                imethode.mloger("MoPub Banner Clicked");
            }
            @Override
            public void onBannerExpanded(MoPubView banner) {
                imethode.mloger("MoPub Banner Expanded");
            }
            @Override
            public void onBannerCollapsed(MoPubView banner) {
                imethode.mloger("MoPub Banner Collapsed");}});
    }
}
