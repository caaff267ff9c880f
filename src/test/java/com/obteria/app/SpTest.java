/*
 * Tests the Sp splash against a MockWebServer bound to the host and port of R.string.full_url. A
 * reply body that is a page address opens Path2 with that address and stores it. Any other body,
 * or an error status, opens Path1 and removes the stored address. The app's signing-certificate
 * hash, or an error, is logged under "Hash". Launch goes through StartApp, and nextStarted waits
 * for the activity that the reply starts.
 */
package com.obteria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.security.MessageDigest;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SpTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    /** The routing server's stand-in, where R.string.full_url points. */
    @Before
    public void startServer() throws Exception {
        // Binding to the exact address the app requests lets its real request code reach this
        // server unchanged.
        HttpUrl url = HttpUrl.get(app.getString(R.string.full_url));
        server.start(InetAddress.getByName(url.host()), url.port());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
    }

    @Test
    public void pageAddressInReplyOpensWebScreen() throws Exception {
        server.enqueue(new MockResponse().setBody("http://page.test/start"));
        Activity splash = StartApp.launch().get();
        Intent next = StartApp.nextStarted(splash);
        assertEquals(Path2.class.getName(), next.getComponent().getClassName());
        assertEquals("http://page.test/start", next.getStringExtra("url"));
        assertEquals("http://page.test/start", prefs().getString("url", null));
        assertTrue(splash.isFinishing());
        // The request carries the platform's http.agent property as its User-Agent.
        assertEquals(System.getProperty("http.agent"), server.takeRequest().getHeader("User-Agent"));
    }

    @Test
    public void otherBodyOrErrorStatusOpensMenuAndClearsUrl() throws Exception {
        for (MockResponse reply : new MockResponse[] {
                new MockResponse().setBody("no page"), new MockResponse().setResponseCode(404).setBody("http://x")}) {
            // A stale address is stored before each launch, so assertNull proves it is removed and
            // not merely never set.
            prefs().edit().putString("url", "http://old.test").commit();
            server.enqueue(reply);
            Activity splash = StartApp.launch().get();
            assertEquals(Path1.class.getName(), StartApp.nextStarted(splash).getComponent().getClassName());
            assertNull(prefs().getString("url", null));
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void logsSigningHashOrErrorAndIgnoresBack() throws Exception {
        // Two replies are queued because two launches follow, one request each.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setResponseCode(404));
        Activity splash = StartApp.launch().get();
        // Before any signature is set, the hash step logs a message that starts with "Error:".
        assertTrue(ShadowLog.getLogsForTag("Hash").get(0).msg.startsWith("Error:"));
        // Back is ignored on the splash, so it stays until routing finishes it.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        // Waits for the first launch to finish routing before the package info is changed.
        StartApp.nextStarted(splash);

        byte[] cert = {1, 2, 3, 4, 5};
        // A known five-byte certificate lets the expected hash be computed here.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(cert)};
        ShadowLog.clear();
        StartApp.nextStarted(StartApp.launch().get());
        // The expected log is the SHA-1 of the certificate bytes in Base64 with DEFAULT flags,
        // which end in a newline.
        String sha1 = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(cert), Base64.DEFAULT);
        assertEquals(sha1, ShadowLog.getLogsForTag("Hash").get(0).msg);
    }
}
