/*
 * Creates an AppLovin MAX banner and places it in a caller-supplied frame. framelayout looks up
 * two frames in the activity layout and has listener build the banner, using the unit id from the
 * shared preferences file, and register its callbacks. Only after that does it add the banner to
 * the frame and start loading. On a successful load both looked-up frames are made visible. On a
 * click, a display failure, or a load that ends after the activity is destroyed, the banner is
 * destroyed.
 */
package com.Fenmelio.scootertouchgrind2.AdsContainers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.Fenmelio.scootertouchgrind2.Constants;
import com.Fenmelio.scootertouchgrind2.R;
import com.Fenmelio.scootertouchgrind2.imethode;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

/**
 * maxAdView is static, so each framelayout call replaces the banner that every instance refers
 * to. The listener's callbacks keep the banner they were made for.
 */
public class LovinBanner {
    public static MaxAdView maxAdView ;

    private final  Activity activity;
    public LovinBanner(Activity activity) {this.activity = activity;}
    public static LovinBanner admax(Activity activity){
        return new LovinBanner(activity);
    }
    /**
     * listener must run first because it is what creates maxAdView; addView and loadAd then act on
     * that new banner.
     */
    public  void framelayout(FrameLayout bannerAdFrame){
        // These two frames come from the activity's own layout, not from bannerAdFrame, so the
        // activity needs views with both ids for the load callback to make them visible.
        FrameLayout ad_framelayout = activity.findViewById(R.id.AdFramebannerMax);
        FrameLayout usel = activity.findViewById(R.id.uselessframe_a);
        listener(activity,ad_framelayout,usel);
        bannerAdFrame.addView(maxAdView);
        maxAdView.loadAd();
    }

    private void listener(Activity activity,FrameLayout ad_framelayout,FrameLayout framelayout){
        String bannerId = activity.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE)
                .getString(Constants.string_applovinbanner, "default");
        // The callbacks below act on this screen's banner, not on whatever maxAdView holds later.
        final MaxAdView adView = maxAdView = new MaxAdView(bannerId, activity);

        maxAdView.setListener( new MaxAdViewAdListener() {
            @Override

            public void onAdExpanded(MaxAd ad) {
                imethode.mloger("applovin banner Expanded");}
            @Override

            public void onAdLoaded(MaxAd ad) {
                imethode.mloger("applovin banner loaded =>"+activity.getLocalClassName() );
                ad_framelayout.setVisibility(View.VISIBLE);
                framelayout.setVisibility(View.VISIBLE);
                // A load can finish after the screen is gone; then the banner is destroyed and its
                // auto-refresh stopped so it no longer refreshes for a screen that no longer
                // exists.
                if (activity.isDestroyed()){
                    adView.destroy();    adView.stopAutoRefresh();
                    imethode.mloger("applovin banner isDestroyed =>"+activity.getLocalClassName() );}
            }
            @Override

            public void onAdDisplayed(MaxAd ad) {
                imethode.mloger("applovin banner Displayed");}
            @Override

            public void onAdHidden(MaxAd ad) {
                imethode.mloger("applovin banner Hidden");}
            @Override

            public void onAdClicked(MaxAd ad) {
                imethode.mloger("applovin banner Clicked");
                adView.destroy();
            }
            @Override

            public void onAdLoadFailed(String adUnitId, MaxError error) {
                imethode.mloger("applovin banner error"+error.getMessage());
                if (activity.isDestroyed()){ adView.destroy();}

            }
            @Override

            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                imethode.mloger("applovin banner DisplayFailed" + error.getMessage());
                adView.destroy();
            }

            @Override
            public void onAdCollapsed(MaxAd ad) { }
        });

    }



}
