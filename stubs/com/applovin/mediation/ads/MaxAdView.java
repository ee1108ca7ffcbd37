// Stand-in for the AppLovin SDK and its MAX mediation, an ad service not rebuilt here: every load succeeds, posted to the main looper.

package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

/** An empty banner view; the listener hears onAdLoaded after loadAd. */
public class MaxAdView extends View {

    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(new MaxAd());
            }
        });
    }

    public void destroy() {
    }

    public void stopAutoRefresh() {
    }

    /** Measures as a banner strip: the width it is given, 50dp tall. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
