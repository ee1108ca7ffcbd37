/*
 * Builds an AdMob banner in code and puts it into a FrameLayout supplied by the caller.
 * framelayout reads the ad unit id from the shared preferences file, falling back to a fixed
 * default, and sizes the banner to the screen width through getAdSize. It then starts the load,
 * attaches a listener that logs the result and destroys the view on click, and finally adds the
 * view to the frame.
 */
package com.Fenmelio.scootertouchgrind2.AdsContainers;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.Fenmelio.scootertouchgrind2.Constants;
import com.Fenmelio.scootertouchgrind2.imethode;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdmobBanner {
    private AdView adView;
    private final  Activity activity;
    AdRequest adRequest;

    public AdmobBanner(Activity activity) {this.activity = activity;}
    /**
     * A static shortcut for the constructor, so a caller can write
     * AdmobBanner.admance(this).framelayout(frame) in one chain.
     */
    public static AdmobBanner admance(Activity activity){
        return new AdmobBanner(activity);
    }

    public   void framelayout(FrameLayout bannerAdFrame){

        String admob_bannerId = activity.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE)
                .getString(Constants.string_admob_banner_id,"ca000000");
        adView =new AdView(activity);
        adView.setAdUnitId(admob_bannerId);
         adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize(activity);
        // The unit id and size must both be in place before loadAd is called, so they are set
        // first.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        admob_listener();
        bannerAdFrame.addView(adView);

    }
    private void admob_listener(){
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                adView.destroy();
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                imethode.mloger("Admob banner loaded");
            }
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                imethode.mloger("Admob banner failed \n"+adError.getMessage());
            }
        });
    }
    private AdSize getAdSize(Activity activity){

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to dp because the adaptive size is requested in dp: a 1080 pixel wide
        // screen at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

}
