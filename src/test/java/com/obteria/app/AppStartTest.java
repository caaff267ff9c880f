/*
 * Runs the real launch path with nothing answering the routing request, and expects the Sp splash
 * to route to the Path1 menu and finish itself.
 */
package com.obteria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherWithoutServerReachesMenu() throws Exception {
        Activity splash = StartApp.launch().get();
        assertEquals(Sp.class, splash.getClass());
        assertEquals(Path1.class, StartApp.reach(splash).getClass());
        assertTrue(splash.isFinishing());
    }
}
