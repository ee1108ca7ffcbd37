/*
 * Starts SplashScreen under Robolectric inside a ContentHost and checks its work in timed steps,
 * each measured from the one before. After ContentHost.run for 2 seconds, the four values in the
 * preferences file must match. After 7 more (9 in all) the latest toast must read "Loading...".
 * After 2 more (11 in all) ActivityMain must be the next started activity and the splash must be
 * finishing.
 */
package com.Fenmelio.scootertouchgrind2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.Fenmelio.scootertouchgrind2.Activities.ActivityMain;
import com.Fenmelio.scootertouchgrind2.Activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void storesAppContentAndOpensActivityMain() throws Exception {
        // try-with-resources closes the host even when an assertion throws partway through.
        try (ContentHost host = new ContentHost()) {
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            ContentHost.run(Duration.ofSeconds(2));
            SharedPreferences prefs = splash.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE);
            assertEquals("verifier", prefs.getString(Constants.string_jsonchecker, null));
            assertEquals("admob,applovin,mopub", prefs.getString(Constants.string_activeAdsNetwork, null));
            assertEquals("applovin", prefs.getString(Constants.string_Ad2, null));
            assertEquals("2", prefs.getString(Constants.string_adsCounter, null));

            ContentHost.run(Duration.ofSeconds(7));
            assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
            ContentHost.run(Duration.ofSeconds(2));
            // getNextStartedActivity returns null if nothing was launched, so this line would fail
            // with a NullPointerException rather than an assertion message.
            assertEquals(ActivityMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }
}
