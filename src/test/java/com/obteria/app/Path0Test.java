/*
 * Checks the Path0 settings screen: its five switches show boolean values stored in the "PREFS"
 * shared preferences, each flip writes the opposite value back, and the toolbar's up arrow
 * finishes the activity.
 */
package com.obteria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Path0Test {

    /**
     * The same file and keys that Path0 reads, so the values written here decide what the switches
     * show.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", Context.MODE_PRIVATE);

    /**
     * Gives the order mic, vol, vid, gir, dia, which the expected strings below follow.
     */
    private static boolean[] shown(Path0 s) {
        return new boolean[] {s.switchMi.isChecked(), s.switchVo.isChecked(), s.switchVi.isChecked(),
                s.switchGi.isChecked(), s.switchDi.isChecked()};
    }

    @Test
    public void switchesShowSavedValuesAndWriteEachFlip() {
        // With nothing saved, every switch defaults to on except dia.
        assertEquals("[true, true, true, true, false]",
                Arrays.toString(shown(Robolectric.buildActivity(Path0.class).setup().get())));

        // commit writes synchronously, so the values are in place before the second activity is
        // built and reads them.
        prefs.edit().putBoolean("mic", false).putBoolean("vol", true).putBoolean("vid", false)
                .putBoolean("gir", false).putBoolean("dia", true).commit();
        Path0 settings = Robolectric.buildActivity(Path0.class).setup().get();
        assertEquals("[false, true, false, false, true]", Arrays.toString(shown(settings)));

        // Each toggle must reach the stored value through the switch's change listener. The
        // getBoolean defaults below are set to the wrong answer, so a flip that writes nothing
        // fails the test.
        settings.switchMi.toggle();
        settings.switchVo.toggle();
        settings.switchVi.toggle();
        settings.switchGi.toggle();
        settings.switchDi.toggle();
        assertTrue(prefs.getBoolean("mic", false));
        assertFalse(prefs.getBoolean("vol", true));
        assertTrue(prefs.getBoolean("vid", false));
        assertTrue(prefs.getBoolean("gir", false));
        assertFalse(prefs.getBoolean("dia", true));
    }

    @Test
    public void toolbarIsActionBarAndUpActsAsBack() {
        Path0 settings = Robolectric.buildActivity(Path0.class).setup().get();
        // The up arrow shows on the toolbar only when it is the action bar.
        assertNotNull(settings.toolbar.getNavigationIcon());
        // The home item goes through the activity's options-item handling, which must finish the
        // screen.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }
}
