package com.Fenmelio.scootertouchgrind2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.Fenmelio.scootertouchgrind2.Activities.ActivityList;
import com.Fenmelio.scootertouchgrind2.Activities.ActivityMain;
import com.Fenmelio.scootertouchgrind2.Activities.DetailsActivity;
import com.Fenmelio.scootertouchgrind2.Activities.SplashScreen;
import com.androidnetworking.AndroidNetworking;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.github.ybq.android.spinkit.style.Wave;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start, the splash's decisions, the update and rate dialogs, share and more apps. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Must equal the application's package, because it is spliced into the document edits and into
     * the expected store URLs.
     */
    private static final String PACKAGE = "com.Fenmelio.scootertouchgrind2";
    private ContentHost host;

    @Before
    public void serve() throws Exception {
        host = new ContentHost();
        // none for both ad statics keeps ad code out of these tests. xliker 2 with timer 3 is the
        // start point from which the third guide-list start shows the rate dialog.
        ActivityMain.liveads = "none";
        ActivityMain.XBANNER = "none";
        Constants.xliker = 2;
        myUtil.rateDialog__timer = 3;
    }

    @After
    public void stopHost() {
        host.close();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE);
    }

    /**
     * The details screen serves only as the Activity context that the imethode helpers need.
     */
    private static DetailsActivity screen() {
        return Robolectric.buildActivity(DetailsActivity.class).setup().get();
    }

    /**
     * Returns the URI of the next started intent and removes it from the queue, so successive
     * calls check successive links.
     */
    private static String opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /** Only a web browser is installed: market:// links find no app. */
    private static void browserOnly() {
        ComponentName browser = new ComponentName("web.browser", "web.browser.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * Returns the drawable resource that the star's ImageView was created from, for comparison
     * with star_red.
     */
    private static int star(AlertDialog dialog, int id) {
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Builds one character per star, * for star_red and . otherwise; four lit stars give ****.
     */
    private static String stars(AlertDialog dialog) {
        StringBuilder lit = new StringBuilder();
        for (int id : new int[] {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5}) {
            lit.append(star(dialog, id) == R.drawable.star_red ? '*' : '.');
        }
        return lit.toString();
    }

    @Test
    public void applicationStartsTheSdksOnlineAndToastsOffline() {
        // The runner had already created the Application, so its online setup logged initialized
        // under both tags before the test began.
        assertEquals("initialized", ShadowLog.getLogsForTag("AudienceNetworkAds").get(0).msg);
        assertEquals("initialized", ShadowLog.getLogsForTag("OneSignal").get(0).msg);

        ShadowLog.clear();
        // Offline, a second onCreate only shows a toast, and the cleared OneSignal log stays
        // empty.
        ContentHost.offline();
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("OneSignal").isEmpty());
    }

    @Test
    public void splashSpinnerFollowsTheSetting() {
        ProgressBar spinner = Robolectric.buildActivity(SplashScreen.class).setup().get().findViewById(R.id.spin_kit);
        assertTrue(spinner.getIndeterminateDrawable() instanceof DoubleBounce);
        // animation_1 is read when the splash starts, so the second screen picks Wave. The default
        // is restored before the assert, so a failing assert cannot leave Wave set for later
        // tests.
        myUtil.animation_1 = "Wave";
        spinner = Robolectric.buildActivity(SplashScreen.class).setup().get().findViewById(R.id.spin_kit);
        myUtil.animation_1 = "DoubleBounce";
        assertTrue(spinner.getIndeterminateDrawable() instanceof Wave);
    }

    @Test
    public void splashOfflineOnlyToasts() {
        // Offline, the splash shows a toast and never queues the splashsplash fetch. It stores no
        // checker and opens nothing even after 10 s more.
        ContentHost.offline();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        ContentHost.run(Duration.ofSeconds(1));
        assertFalse(AndroidNetworking.isRequestRunning("splashsplash"));
        assertEquals(null, prefs().getString(Constants.string_jsonchecker, null));
        ContentHost.run(Duration.ofSeconds(10));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashGoesOnWithStoredSettingsWhenTheDocumentIsBad() {
        // Stored settings are set first, as an earlier good start would leave them. The edited
        // document lacks video_link and has a different checker value; after 2 s the stored
        // checker is still verifier, so the bad document did not overwrite it.
        prefs().edit().putString(Constants.string_livePackageName, PACKAGE).putString(Constants.string_jsonchecker, "verifier").commit();
        host.body = host.body.replace("\"video_link\"", "\"no_video_link\"").replace("\"verifier\"", "\"changed\"");
        Robolectric.buildActivity(SplashScreen.class).setup();
        ContentHost.run(Duration.ofSeconds(2));
        assertEquals("verifier", prefs().getString(Constants.string_jsonchecker, null));

        // A body that is not JSON still leads to ActivityMain within 11 s, with the app going on
        // from what is stored.
        host.body = "not json";
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ContentHost.run(Duration.ofSeconds(11));
        assertEquals(ActivityMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void suspendedAppShowsTheUpdateDialog() {
        // app_suspend yes plus a different app_package make the splash show the update dialog for
        // new.app. The dialog is not cancelable, so only its button leaves it.
        host.body = host.body.replace("\"app_suspend\": \"no\"", "\"app_suspend\": \"yes\"").replace("\"app_package\": \"" + PACKAGE, "\"app_package\": \"new.app");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ContentHost.run(Duration.ofSeconds(2));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New version", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Please update the app to go on.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable() != null);
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Duration.ZERO skips the step loop and settles once, which is enough to run what the
        // click posted.
        ContentHost.run(Duration.ZERO);
        assertEquals("market://details?id=new.app", opened(splash));
        browserOnly();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ContentHost.run(Duration.ZERO);
        assertEquals("https://play.google.com/store/apps/details?id=new.app", opened(splash));
        ContentHost.offline();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ContentHost.run(Duration.ZERO);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateDialogLightsStarsAndSends() {
        DetailsActivity screen = screen();
        // The rate dialog keeps its state in a separate preferences file, under MyReview.
        SharedPreferences rate = screen.getSharedPreferences("shared_pref_file_rate", Context.MODE_PRIVATE);
        imethode.rateDialog(screen);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog opens with four stars lit and MyReview already set to yes.
        assertEquals("****.", stars(dialog));
        assertEquals("yes", rate.getString("MyReview", null));
        // Tapping star n lights stars 1 to n, and MyReview becomes yes only from four stars up;
        // for example, star 3 gives ***.. and no.
        String[] lit = {"*....", "**...", "***..", "****.", "*****"};
        String[] review = {"no", "no", "no", "yes", "yes"};
        int[] ids = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        for (int i = 0; i < ids.length; i++) {
            dialog.findViewById(ids[i]).performClick();
            assertEquals(lit[i], stars(dialog));
            assertEquals(review[i], rate.getString("MyReview", null));
        }
        // After five stars (yes), send opens the store page, here in its https form, and dismisses
        // the dialog.
        browserOnly();
        dialog.findViewById(R.id.rate_send).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, opened(screen));
        assertFalse(dialog.isShowing());

        imethode.rateDialog(screen);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With two stars (no), send only shows a Thank You toast and dismisses the dialog.
        dialog.findViewById(R.id.star2).performClick();
        dialog.findViewById(R.id.rate_send).performClick();
        assertEquals("Thank You", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        imethode.rateDialog(screen);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate_bcancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateCounterShowsTheDialogEveryNthGuideList() {
        // Dialogs are counted relative to those already shown, so earlier dialogs in the run do
        // not affect the asserts.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(ActivityList.class).setup();
        Robolectric.buildActivity(ActivityList.class).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // Each guide-list start adds one: 2 becomes 3, then 4, with no dialog. The third start
        // shows a dialog and sets xliker to xliker2.
        assertEquals(4, Constants.xliker);
        Robolectric.buildActivity(ActivityList.class).setup();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertEquals(Constants.xliker2, Constants.xliker);

        // With the timer at 1, each rater__counter call is expected to show a dialog, so two calls
        // add two.
        myUtil.rateDialog__timer = 1;
        imethode.rater__counter(screen());
        imethode.rater__counter(screen());
        assertEquals(shown + 3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void shareAndMoreApps() {
        DetailsActivity screen = screen();
        // share_Link wraps a text/plain SEND intent in a chooser, and the text carries the https
        // store link for this package.
        imethode.share_Link(screen);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + PACKAGE));

        // moreLink follows the same market, https, offline order as the update button, using the
        // developer name from myUtil.
        imethode.moreLink(screen);
        assertEquals("market://developer?id=" + myUtil.MoreApps_DevName, opened(screen));
        browserOnly();
        imethode.moreLink(screen);
        assertEquals("https://play.google.com/store/apps/developer?id=" + myUtil.MoreApps_DevName, opened(screen));
        ContentHost.offline();
        imethode.moreLink(screen);
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void activityMainRefusesThisBuild() {
        // Built directly in this setup, ActivityMain throws NullPointerException, so the other
        // tests never start it and set its statics themselves.
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(ActivityMain.class).setup());
    }
}
