/*
 * Holds helpers that the other tests call in a fixed order: launch first, then nextStarted or
 * reach on the activity it returns. The intent they wait for only exists once the splash's delayed
 * request has been answered. Robolectric's paused main looper is advanced by hand here, while the
 * reply arrives on another thread, so nextStarted both idles the looper and polls.
 */
package com.obteria.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app the way Android does: Robolectric creates the manifest's application, then the
 * launcher activity is resolved from the package manager and started, and the screen that it
 * routes to is started in turn. The README's start command runs it by name; the tests use its steps.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Starts the launcher activity. */
    static ActivityController<? extends Activity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fails early if the manifest's application class is not Ap, since every launch test
        // relies on Ap having been created.
        assertTrue(app instanceof Ap);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup drives the activity through create, start and resume, as a real launch would.
        return Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
    }

    /** Lets the splash's one-second delay pass and waits, bounded, for the activity that the reply (on OkHttp's thread) starts. */
    static Intent nextStarted(Activity from) throws InterruptedException {
        // Moves the paused main looper one second ahead so the splash's delayed step runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Polls up to 100 times, 100 ms apart, for about 10 s in all. getNextStartedActivity
        // removes the intent it returns, so a later call only sees newer starts.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no activity was started");
    }

    /** Starts the screen that the splash routes to and says which one it is. */
    static Activity reach(Activity splash) throws Exception {
        Intent next = nextStarted(splash);
        Activity reached = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Only the Path2 route carries a url. A menu route prints without one, for example
        // "Reached screen: Path1".
        String url = next.getStringExtra("url");
        System.out.println("Reached screen: " + reached.getClass().getSimpleName() + (url == null ? "" : " (" + url + ")"));
        return reached;
    }

    @Test
    public void start() throws Exception {
        reach(launch().get());
    }
}
