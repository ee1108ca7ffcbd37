package com.Fenmelio.scootertouchgrind2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start, not a test (the README names it): Robolectric creates the manifest's Application,
 * the launcher activity starts against the sample document served on 127.0.0.1, and the main
 * looper runs on, printing each toast and each screen opened, until no screen opens any more.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private int toasts;

    @Test
    public void start() throws Exception {
        try (ContentHost host = new ContentHost()) {
            System.out.println("Application started; content at " + myUtil.HostUrl);
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            while (intent != null) {
                String screen = intent.getComponent().getClassName();
                System.out.println("Screen opened: " + screen);
                Activity activity;
                try {
                    activity = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), intent).setup().get();
                } catch (RuntimeException refused) {
                    System.out.println(screen + " refused to start: " + refused);
                    return;
                }
                intent = null;
                for (int step = 0; step < 300 && intent == null; step++) {
                    ContentHost.run(Duration.ofMillis(100));
                    printToasts();
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
            System.out.println("No further screen opened.");
        }
    }

    private void printToasts() {
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
