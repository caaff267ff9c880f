/*
 * Checks that the app's onCreate keeps going when its metrica key is rejected. A spied Resources
 * returns "bad-key" for R.string.metrica, and the test passes only if onCreate returns and exactly
 * one entry is logged under the DEV tag.
 */
package com.obteria.app;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.spy;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class ApTest {

    @Test
    public void refusedKeyIsLoggedAndStartGoesOn() {
        Context base = RuntimeEnvironment.getApplication();
        Resources res = spy(base.getResources());
        doReturn("bad-key").when(res).getString(R.string.metrica);
        Ap ap = new Ap();
        // attachBaseContext is protected on ContextWrapper, so it is called reflectively to give
        // Ap a base context whose getResources returns the spy; without this, onCreate would read
        // the real key.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, ap, "attachBaseContext",
                ClassParameter.from(Context.class, new ContextWrapper(base) {
                    @Override public Resources getResources() {
                        return res;
                    }
                }));
        // Drops anything logged while setting up, so the count below sees only what onCreate logs.
        ShadowLog.clear();
        ap.onCreate();
        assertEquals(1, ShadowLog.getLogsForTag("DEV").size());
    }
}
