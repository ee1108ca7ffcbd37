/*
 * Robolectric tests of the content screens: the category list, the guide list of a stored
 * category, the details of a stored guide, and the video player. @Before sets the statics and ad
 * settings that ActivityMain would leave. Tests that fetch open their own ContentHost with
 * try-with-resources, and the screens read the sample document from it. Taps are checked through
 * the preferences they write and the next started intent, and error paths through the latest
 * toast.
 */
package com.Fenmelio.scootertouchgrind2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.Fenmelio.scootertouchgrind2.Activities.ActivityCategory;
import com.Fenmelio.scootertouchgrind2.Activities.ActivityList;
import com.Fenmelio.scootertouchgrind2.Activities.ActivityMain;
import com.Fenmelio.scootertouchgrind2.Activities.DetailsActivity;
import com.Fenmelio.scootertouchgrind2.Activities.VideoActivity;
import com.androidnetworking.AndroidNetworking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

/**
 * The category, guide, details and video screens,
 * started behind ActivityMain's check with the statics its onCreate sets.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    @Before
    public void asActivityMainLeavesThem() {
        // Three active networks with admob banners, as a normal start leaves them. cliks_a and
        // xliker start at 2, the base from which the tap and guide-list asserts count (3 after one
        // step).
        ActivityMain.liveads = "admob,applovin,mopub";
        ActivityMain.XBANNER = "admob";
        ActivityMain.clicker = 2;
        Constants.cliks_a = 2;
        Constants.cliks_b = 2;
        Constants.xliker = 2;
        prefs().edit().putString(Constants.string_activeAdsNetwork, "admob,applovin,mopub")
                .putString(Constants.string_AdxBanner, "admob").commit();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE);
    }

    /**
     * The list fills only when the fetch answers, so start also runs 300 ms of looper time before
     * returning.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        ContentHost.run(Duration.ofMillis(300));
        return activity;
    }

    /** Starts the screen and counts the changes its list adapter reports while the host answers. */
    private static int adapterChanges(Class<? extends Activity> screen) {
        // Only create runs first, so the observer is on the adapter before start and resume and
        // catches every change the answered fetch reports.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).create();
        ListView list = controller.get().findViewById(R.id.listvie);
        // An array lets the anonymous observer change the count.
        int[] changes = {0};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        controller.start().resume().visible();
        ContentHost.run(Duration.ofMillis(300));
        return changes[0];
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when nothing was started; otherwise it removes the intent from the queue.
     */
    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void categoriesAreListedWithTheirFooter() throws Exception {
        try (ContentHost host = new ContentHost()) {
            ActivityCategory screen = start(ActivityCategory.class);
            ListView list = screen.findViewById(R.id.listvie);
            assertEquals(View.GONE, screen.findViewById(R.id.progres).getVisibility());
            assertEquals(1, list.getFooterViewsCount());
            // The adapter count includes the footer: two categories plus one footer give 3, with
            // the categories at positions 0 and 1.
            assertEquals(3, list.getAdapter().getCount());
            assertTrue(list.getChildCount() > 0);
            View second = list.getAdapter().getView(1, null, list);
            assertEquals("Tricks", text(second, R.id.categorytitle));
            assertEquals("Combos for the skate park.", text(second, R.id.categorydiscription));
            assertNotNull(((ImageView) second.findViewById(R.id.categoryimage)).getDrawable());
            assertEquals("Basics", text(list.getAdapter().getView(0, null, list), R.id.categorytitle));
        }
    }

    @Test
    public void categoryErrorsShowTheirToasts() throws Exception {
        try (ContentHost host = new ContentHost()) {
            // Without a content array, the parse fails with jError.
            host.body = "{\"AppContent\": []}";
            start(ActivityCategory.class);
            assertEquals("jError", ShadowToast.getTextOfLatestToast());

            // An item that lacks the image and description keys also fails, and the footer is
            // never added.
            host.body = "{\"content\": [{\"Category_title\": \"t\", \"List_name\": \"l\"}]}";
            ListView list = start(ActivityCategory.class).findViewById(R.id.listvie);
            assertEquals("jError", ShadowToast.getTextOfLatestToast());
            assertEquals(0, list.getFooterViewsCount());

            // With a complete first item and a second item missing keys, the adapter reports one
            // change and the parse still ends with jError.
            host.body = "{\"content\": [{\"Category_image\": \"i\", \"Category_title\": \"t\","
                    + " \"Category_discription\": \"d\", \"List_name\": \"l\"}, {\"Category_title\": \"u\"}]}";
            assertEquals(1, adapterChanges(ActivityCategory.class));
            assertEquals("jError", ShadowToast.getTextOfLatestToast());

            // With the server stopped, the request fails and the screen shows Error rather than
            // jError.
            host.close();
            start(ActivityCategory.class);
            assertEquals("Error", ShadowToast.getTextOfLatestToast());
        }
        // Offline, the screen starts no categor request, sets no adapter and only shows a toast.
        ContentHost.offline();
        ActivityCategory offline = Robolectric.buildActivity(ActivityCategory.class).setup().get();
        assertFalse(AndroidNetworking.isRequestRunning("categor"));
        assertNull(((ListView) offline.findViewById(R.id.listvie)).getAdapter());
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingACategoryStoresItAndOpensItsGuides() throws Exception {
        try (ContentHost host = new ContentHost()) {
            ActivityCategory screen = start(ActivityCategory.class);
            ListView list = screen.findViewById(R.id.listvie);
            // Clicking the row built by getView runs the row's own handler. The test expects it to
            // store the category's name and image, open the guide list, and count one leave
            // (cliks_a from 2 to 3).
            list.getAdapter().getView(1, null, list).performClick();
            assertEquals("Tricks", prefs().getString("x_ListName", null));
            assertTrue(prefs().getString("x_ListImage", "").endsWith("/tricks.png"));
            assertEquals(ActivityList.class.getName(), nextScreen(screen));
            assertEquals(3, Constants.cliks_a);

            // Offline, the tap only shows a toast: the stored category stays Tricks and nothing
            // opens.
            ContentHost.offline();
            list.getAdapter().getView(0, null, list).performClick();
            assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
            assertEquals("Tricks", prefs().getString("x_ListName", null));
            assertNull(nextScreen(screen));
        }
    }

    @Test
    public void guidesOfTheStoredCategoryAreListed() throws Exception {
        try (ContentHost host = new ContentHost()) {
            // The guide list reads its category from x_ListName, so the value is stored before the
            // screen starts.
            prefs().edit().putString("x_ListName", "Tricks").putString("x_ListImage", "img").commit();
            ListView list = start(ActivityList.class).findViewById(R.id.listvie);
            // One guide-list start raises xliker from 2 to 3.
            assertEquals(3, Constants.xliker);
            assertEquals(1, list.getHeaderViewsCount());
            assertEquals(1, list.getFooterViewsCount());
            // One header, two guides and one footer make 4, so the guides sit at positions 1 and
            // 2.
            assertEquals(4, list.getAdapter().getCount());
            assertTrue(list.getChildCount() > 0);
            assertEquals("Tailwhip", text(list.getAdapter().getView(1, null, list), R.id.guidetitle));
            assertEquals("Barspin", text(list.getAdapter().getView(2, null, list), R.id.guidetitle));

            // A category with no array in the document fails with jError.
            prefs().edit().putString("x_ListName", "Unknown").commit();
            start(ActivityList.class);
            assertEquals("jError", ShadowToast.getTextOfLatestToast());

            // As with categories, a complete first guide and a broken second one give one adapter
            // change and then jError.
            host.body = "{\"Tricks\": [{\"guide_title\": \"t\", \"guide_image\": \"i\", \"guide_text\": \"x\"},"
                    + " {\"guide_title\": \"u\"}]}";
            prefs().edit().putString("x_ListName", "Tricks").commit();
            assertEquals(1, adapterChanges(ActivityList.class));
            assertEquals("jError", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void tappingAGuideStoresItAndOpensTheDetails() throws Exception {
        try (ContentHost host = new ContentHost()) {
            prefs().edit().putString("x_ListName", "Basics").commit();
            ActivityList screen = start(ActivityList.class);
            ListView list = screen.findViewById(R.id.listvie);
            // Position 2 is the second Basics guide, because position 0 is the header.
            list.getAdapter().getView(2, null, list).performClick();
            assertEquals("First grind", prefs().getString("guide_TITLE", null));
            assertEquals("Roll to the rail at an angle and lift the front wheel.", prefs().getString("guide_TEXT", null));
            assertTrue(prefs().getString("guide_IMAGE", "").endsWith("/grind.png"));
            assertEquals(DetailsActivity.class.getName(), nextScreen(screen));
        }
    }

    @Test
    public void detailsShowTheStoredGuideOrNon() throws Exception {
        // With no stored guide keys, the title and text fall back to non; no host is needed for
        // that.
        DetailsActivity empty = start(DetailsActivity.class);
        assertEquals("non", ((TextView) empty.findViewById(R.id.mytitle)).getText().toString());
        assertEquals("non", ((TextView) empty.findViewById(R.id.mytext)).getText().toString());

        try (ContentHost host = new ContentHost()) {
            prefs().edit().putString("guide_TITLE", "Tailwhip").putString("guide_TEXT", "Kick the deck.")
                    .putString("guide_IMAGE", myUtil.HostUrl.replace("content.json", "tailwhip.png")).commit();
            DetailsActivity screen = start(DetailsActivity.class);
            assertEquals("Tailwhip", ((TextView) screen.findViewById(R.id.mytitle)).getText().toString());
            assertEquals("Kick the deck.", ((TextView) screen.findViewById(R.id.mytext)).getText().toString());
            assertNotNull(((ImageView) screen.findViewById(R.id.myimage)).getDrawable());
        }
    }

    @Test
    public void videoPlaysTheStoredLinkAndReportsItsStates() {
        // No host is used: the stored link goes straight to the VideoView, whose shadow records it
        // without playing.
        prefs().edit().putString(Constants.string_videoLink, "http://example.invalid/v.mp4").commit();
        VideoActivity screen = start(VideoActivity.class);
        ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.vid_video));
        assertEquals("http://example.invalid/v.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // The listeners are fired by hand with null players, because the shadow plays nothing.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals("Video is Playing....", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.vid_prog).getVisibility());
        video.getOnCompletionListener().onCompletion(null);
        assertEquals("Video Is Finished", ShadowToast.getTextOfLatestToast());
        // The progress bar is shown again so the assert can see the error path hide it; onError is
        // expected to return false.
        screen.findViewById(R.id.vid_prog).setVisibility(View.VISIBLE);
        assertFalse(video.getOnErrorListener().onError(null, 1, 0));
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.vid_prog).getVisibility());
    }

    @Test
    public void reloadRestartsTheScreenWithTheSameIntent() throws Exception {
        try (ContentHost host = new ContentHost()) {
            // Each screen's reload menu item finishes the screen and starts an intent equal to its
            // own under filterEquals, which compares action, data, type, class and categories but
            // not extras.
            for (Class<? extends Activity> screenClass : new Class[] {ActivityCategory.class, ActivityList.class, DetailsActivity.class}) {
                Activity screen = start(screenClass);
                assertTrue(shadowOf(screen).clickMenuItem(R.id.reloadapp));
                assertTrue(screen.isFinishing());
                Intent restarted = shadowOf(screen).getNextStartedActivity();
                assertTrue(restarted.filterEquals(screen.getIntent()));
            }
        }
    }
}
