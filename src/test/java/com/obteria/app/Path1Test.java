/*
 * Checks the Path1 menu: the video button uses a non-default typeface, the video and settings
 * buttons start Path12 and Path0, and exit finishes the activity.
 */
package com.obteria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Path1Test {

    /** ButterKnife's click debouncing re-arms on the main looper, which each test's reset clears. */
    static void click(View button) {
        button.performClick();
        // Running pending main-looper tasks lets the next performClick in the same test be
        // accepted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonsOpenCameraAndSettingsAndExitFinishes() {
        Path1 menu = Robolectric.buildActivity(Path1.class).setup().get();
        // assertNotSame compares references, so any typeface object other than Typeface.DEFAULT
        // passes.
        assertNotSame(Typeface.DEFAULT, menu.videoBtn.getTypeface());

        click(menu.videoBtn);
        assertEquals(Path12.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        click(menu.settingsBtn);
        assertEquals(Path0.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        click(menu.exitBtn);
        assertTrue(menu.isFinishing());
    }
}
