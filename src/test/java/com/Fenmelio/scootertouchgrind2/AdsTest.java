/*
 * Robolectric tests of the app's ad handling: banners, interstitials and native ads, and the
 * screen changes that follow them. ActivityMain is never started; @Before writes the statics its
 * onCreate would leave, and each test commits ad settings to the app's preferences before building
 * a screen, because screens read them when created. Time moves only through ContentHost.run, so
 * delayed finishes and ad callbacks appear only after a run. Results are read from the xdxd log
 * tag, the latest toast, the next started intent and the ad frames.
 */
package com.Fenmelio.scootertouchgrind2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.Fenmelio.scootertouchgrind2.Activities.ActivityCategory;
import com.Fenmelio.scootertouchgrind2.Activities.ActivityList;
import com.Fenmelio.scootertouchgrind2.Activities.ActivityMain;
import com.Fenmelio.scootertouchgrind2.Activities.DetailsActivity;
import com.Fenmelio.scootertouchgrind2.Activities.SplashScreen;
import com.Fenmelio.scootertouchgrind2.Activities.VideoActivity;
import com.Fenmelio.scootertouchgrind2.AdsContainers.AdmobFullAd;
import com.Fenmelio.scootertouchgrind2.AdsContainers.LovinBanner;
import com.Fenmelio.scootertouchgrind2.AdsContainers.LovinFullAd;
import com.Fenmelio.scootertouchgrind2.AdsContainers.MopubFullAd;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Banners, interstitials, native ads and their navigation through the stand-ins,
 * started behind ActivityMain's check with the statics its onCreate sets.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private ContentHost host;

    @Before
    public void asActivityMainLeavesThem() throws Exception {
        host = new ContentHost();
        // These statics outlive a single test, so each one is reset here. With clicker 2 and both
        // counters at 2, the first test expects a home press to finish at once with cliks_a
        // unchanged, and a footer click to finish and raise cliks_a to 3.
        ActivityMain.liveads = "admob,applovin,mopub";
        ActivityMain.XBANNER = "admob";
        ActivityMain.clicker = 2;
        Constants.cliks_a = 2;
        Constants.cliks_b = 2;
        Constants.i_clickcount = 0;
    }

    @After
    public void stopHost() {
        host.close();
    }

    /**
     * Callers end with commit, which writes synchronously, so the values are in place when the
     * next screen reads them in onCreate.
     */
    private static SharedPreferences.Editor settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE).edit();
    }

    /**
     * setup drives the activity through create, start, resume and visible, so its views and ad
     * frames exist when this returns.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Only the message text is kept, so tests check with contains; entries pile up through the
     * test unless ShadowLog.clear is called.
     */
    private static List<String> log() {
        return ShadowLog.getLogsForTag("xdxd").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next one; a call
     * with none queued throws NullPointerException.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void leavingAScreenFollowsTheCounterRule() {
        DetailsActivity up = start(DetailsActivity.class);
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
        assertEquals(2, Constants.cliks_a);

        DetailsActivity details = start(DetailsActivity.class);
        details.findViewById(R.id.footerimage).performClick();
        assertTrue(details.isFinishing());
        // The footer press finishes the screen and counts the leave: cliks_a goes from 2 to 3.
        assertEquals(3, Constants.cliks_a);

        VideoActivity video = start(VideoActivity.class);
        // With cliks_a at 3, the back press resets it to 2 and delays the finish, which shows only
        // after the looper has run for 300 ms.
        video.onBackPressed();
        assertFalse(video.isFinishing());
        assertEquals(2, Constants.cliks_a);
        ContentHost.run(Duration.ofMillis(300));
        assertTrue(video.isFinishing());

        // clicker 1 with cliks_a at 2 also takes the delayed path for the list's up button, and
        // cliks_a ends at 2.
        ActivityMain.clicker = 1;
        ActivityList list = start(ActivityList.class);
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertFalse(list.isFinishing());
        ContentHost.run(Duration.ofMillis(300));
        assertTrue(list.isFinishing());
        assertEquals(2, Constants.cliks_a);

        // No time passes here, so these asserts show only that the back press does not finish
        // these screens synchronously.
        for (Activity screen : new Activity[] {start(ActivityCategory.class), start(ActivityList.class), start(DetailsActivity.class)}) {
            screen.onBackPressed();
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void interstitialsAlternateThenTheStoredCodeActs() {
        // Both networks are active, with admob as first choice and mopub as second. The two loads
        // get 100 ms to report loaded before anything is displayed.
        settings().putString(Constants.string_activeAdsNetwork, "admob,mopub")
                .putString(Constants.string_Ad1, "admob").putString(Constants.string_Ad2, "mopub").commit();
        DetailsActivity screen = start(DetailsActivity.class);
        AdmobFullAd.load_AdmobAds(screen);
        MopubFullAd.mopub_interloader(screen);
        ContentHost.run(Duration.ofMillis(100));

        // The stored code decides what happens after the ad closes. The first display shows the
        // admob interstitial and then opens ActivityCategory; the second switches to mopub and
        // then finishes the details screen.
        imethode.activity_code(screen, Constants.x_tocategory);
        imethode.display_interstitial(screen);
        ContentHost.run(Duration.ofSeconds(2));
        assertTrue(log().contains("Admob Interstitial closed"));
        assertEquals(ActivityCategory.class.getName(), nextScreen(screen));

        imethode.activity_code(screen, Constants.x_kill_detail);
        imethode.display_interstitial(screen);
        ContentHost.run(Duration.ofSeconds(2));
        assertTrue(log().contains("MoPub interstitial closed"));
        assertTrue(screen.isFinishing());

        // play_interstitial names the network directly. applovin is not among the stored active
        // networks, yet the test expects the code to run within 300 ms and open VideoActivity.
        imethode.activity_code(screen, Constants.x_tovideo);
        imethode.play_interstitial(screen, Constants.mApplovin);
        ContentHost.run(Duration.ofMillis(300));
        assertEquals(VideoActivity.class.getName(), nextScreen(screen));

        // Offline, the admob request only shows a toast and the stored code does not run. The null
        // check works because the earlier nextScreen calls already removed their intents.
        ContentHost.offline();
        imethode.play_interstitial(screen, Constants.mAdmob);
        ContentHost.run(Duration.ofSeconds(2));
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void runActivityCodeOpensOrClosesTheScreenOfEachCode() {
        DetailsActivity screen = start(DetailsActivity.class);
        // Each pair holds a code and the screen class that code should start.
        String[][] opens = {{Constants.x_tocategory, ActivityCategory.class.getName()}, {Constants.x_tolist, ActivityList.class.getName()},
                {Constants.x_todetail, DetailsActivity.class.getName()}, {Constants.x_tovideo, VideoActivity.class.getName()}};
        for (String[] open : opens) {
            imethode.activity_code(screen, open[0]);
            imethode.run_activity_code(screen);
            assertEquals(open[1], nextScreen(screen));
        }
        // One live instance per screen class, in the same order as kills, so kills[i] must finish
        // screens[i]; the assert message names the failing code.
        Activity[] screens = {start(ActivityCategory.class), start(ActivityList.class), start(DetailsActivity.class), start(VideoActivity.class)};
        String[] kills = {Constants.x_kill_category, Constants.x_kill_list, Constants.x_kill_detail, Constants.x_kill_video};
        for (int i = 0; i < kills.length; i++) {
            imethode.activity_code(screen, kills[i]);
            imethode.run_activity_code(screen);
            assertTrue(kills[i], screens[i].isFinishing());
        }
        // The details screen that issued every code, x_kill_detail included, is expected to stay
        // open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void splashStartsEachLiveNetworkAndGoesOnAfterSevenSeconds() {
        // The first splash reads the sample document, whose ads list holds all three networks, and
        // each SDK and its interstitial must report within 2 s.
        start(SplashScreen.class);
        ContentHost.run(Duration.ofSeconds(2));
        assertTrue(log().containsAll(List.of("AppLovin Sdk Completed", "applovin inter loaded", "admob sdk Completed",
                "Admob Interstitial Loaded", "MoPub Sdk Completed", "MoPub interstitial Loaded")));

        ShadowLog.clear();
        // Narrowing the list to mopub means only that SDK starts. Changing the quoted verifier
        // value makes the splash stop with the error toast instead of opening a screen, even after
        // 9 s more.
        host.body = host.body.replace("admob,applovin,mopub", "mopub").replace("\"verifier\"", "\"no\"");
        SplashScreen splash = start(SplashScreen.class);
        ContentHost.run(Duration.ofSeconds(2));
        assertTrue(log().contains("MoPub Sdk Completed"));
        assertFalse(log().contains("admob sdk Completed"));
        assertFalse(log().contains("AppLovin Sdk Completed"));
        ContentHost.run(Duration.ofSeconds(9));
        assertEquals("Error, Please try again with Internet or restart the app", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void bannersGoIntoTheirFrames() {
        // The banner class that lands in AdFramebanner follows the stored banner choice. When the
        // choice is not in the active list, as with mopub while only applovin is active, the frame
        // stays empty.
        settings().putString(Constants.string_activeAdsNetwork, "admob,mopub").putString(Constants.string_AdxBanner, "admob").commit();
        assertTrue(((ViewGroup) start(DetailsActivity.class).findViewById(R.id.AdFramebanner)).getChildAt(0) instanceof AdView);
        settings().putString(Constants.string_AdxBanner, "mopub").commit();
        assertTrue(((ViewGroup) start(ActivityList.class).findViewById(R.id.AdFramebanner)).getChildAt(0) instanceof MoPubView);
        settings().putString(Constants.string_activeAdsNetwork, "applovin").commit();
        assertEquals(0, ((ViewGroup) start(DetailsActivity.class).findViewById(R.id.AdFramebanner)).getChildCount());

        // The applovin banner goes into AdFramebannerMax through the static LovinBanner.maxAdView,
        // which is set to an earlier MaxAdView before the screen starts. After 100 ms the frame
        // and uselessframe_a must be visible.
        settings().putString(Constants.string_AdxBanner, "applovin").commit();
        ActivityMain.XBANNER = "applovin";
        LovinBanner.maxAdView = new MaxAdView("previous", RuntimeEnvironment.getApplication());
        DetailsActivity screen = start(DetailsActivity.class);
        ViewGroup max = screen.findViewById(R.id.AdFramebannerMax);
        assertTrue(max.getChildAt(0) instanceof MaxAdView);
        ContentHost.run(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, max.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.uselessframe_a).getVisibility());
    }

    @Test
    public void nativeAdsReplaceThePlaceholder() {
        // An admob native ad fills mytemplate and hides the noimagenative placeholder.
        settings().putString(Constants.string_activeAdsNetwork, "admob,mopub").putString(Constants.string_AdxNative, "admob").commit();
        DetailsActivity admob = start(DetailsActivity.class);
        ContentHost.run(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, admob.findViewById(R.id.mytemplate).getVisibility());
        assertEquals(View.GONE, admob.findViewById(R.id.noimagenative).getVisibility());

        // A mopub native ad inflates a layout holding native_title into nativeLayout, and the
        // placeholder is hidden here as well.
        settings().putString(Constants.string_AdxNative, "mopub").commit();
        ActivityCategory mopub = start(ActivityCategory.class);
        ContentHost.run(Duration.ofMillis(100));
        ViewGroup nativeLayout = mopub.findViewById(R.id.nativeLayout);
        assertTrue(nativeLayout.getChildAt(0).findViewById(R.id.native_title) != null);
        assertEquals(View.GONE, mopub.findViewById(R.id.noimagenative).getVisibility());

        // A choice of none also leaves the placeholder hidden when the screen starts. Calling
        // display_native with no does not touch a placeholder that was made visible.
        settings().putString(Constants.string_AdxNative, "none").commit();
        assertEquals(View.GONE, start(DetailsActivity.class).findViewById(R.id.noimagenative).getVisibility());
        DetailsActivity no = start(DetailsActivity.class);
        no.findViewById(R.id.noimagenative).setVisibility(View.VISIBLE);
        imethode.display_native(no, "no");
        assertEquals(View.VISIBLE, no.findViewById(R.id.noimagenative).getVisibility());
    }
}
