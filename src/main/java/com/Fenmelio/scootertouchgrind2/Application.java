/*
 * Initialises the Audience Network and OneSignal SDKs once at process start, but only when
 * imethode.NetworkChecker returns true for the application context; otherwise it shows a short "No
 * Internet" toast and neither SDK is started.
 */
package com.Fenmelio.scootertouchgrind2;

import android.widget.Toast;

import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;

public class Application extends android.app.Application {

    @Override
    public void onCreate()
    {
        super.onCreate();

        if(imethode.NetworkChecker(getApplicationContext()))
        {
            AudienceNetworkAds.initialize(getApplicationContext());
            init_OneSignal();
        }
        else
        {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }

    }

    private void init_OneSignal() {
        // Notifications are shown in the tray even while the app is in the foreground.
        OneSignal.startInit(getApplicationContext())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

}
