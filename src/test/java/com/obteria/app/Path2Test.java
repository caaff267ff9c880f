/*
 * Exercises the Path2 web screen, which Sp starts with a "url" extra. The tests cover which
 * address it loads, when the web view becomes visible, how pause saves the page and recreation
 * restores it, back navigation through history, and how a file chosen for a page is delivered. The
 * web view is inspected through its ShadowWebView, and its clients are called directly to simulate
 * page events.
 */
package com.obteria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class Path2Test {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Path2 as Sp starts it. */
    private static ActivityController<Path2> start(String url) {
        // Uses the same "url" extra key that SpTest sees Sp put the reply's address under.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Path2.class).putExtra("url", url);
        return Robolectric.buildActivity(Path2.class, intent).setup();
    }

    private static ShadowWebView web(Path2 screen) {
        // screen.path is the screen's web view, and its shadow records loads, clients and history.
        return shadowOf(screen.path);
    }

    @Test
    public void loadsIntentUrlElseStoredOneWithScriptsStorageAndCookies() {
        Path2 screen = start("http://page.test/a").get();
        assertEquals("http://page.test/a", web(screen).getLastLoadedUrl());
        assertTrue(screen.path.getSettings().getJavaScriptEnabled());
        assertTrue(screen.path.getSettings().getDomStorageEnabled());
        assertTrue(CookieManager.getInstance().acceptCookie());

        // Once Helper has stored an address, it takes precedence over the intent's extra: the
        // second screen is started with /a but loads /stored.
        new Helper(app).setUrl("http://page.test/stored");
        assertEquals("http://page.test/stored", web(start("http://page.test/a").get()).getLastLoadedUrl());
    }

    @Test
    public void shownWhenPageFinishedAndPageErrorOpensMenu() {
        Path2 screen = start("http://page.test/a").get();
        // Stays hidden until the client reports that the page finished.
        assertEquals(View.INVISIBLE, screen.path.getVisibility());
        WebViewClient client = web(screen).getWebViewClient();
        client.onPageFinished(screen.path, "http://page.test/a");
        assertEquals(View.VISIBLE, screen.path.getVisibility());

        // A page error does not show an error page; it opens the Path1 menu and closes this
        // screen.
        client.onReceivedError(screen.path, WebViewClient.ERROR_HOST_LOOKUP, "no host", "http://page.test/a");
        assertEquals(Path1.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pauseStoresCurrentUrlAndRecreationRestoresHistoryWithoutLoading() {
        ActivityController<Path2> controller = start("http://page.test/a");
        // Two history entries make b the current page with a behind it.
        web(controller.get()).pushEntryToHistory("http://page.test/a");
        web(controller.get()).pushEntryToHistory("http://page.test/b");
        // onPause must write the current page, b, to PREFS under "url", which is not the address
        // the screen was started with.
        controller.pause();
        assertEquals("http://page.test/b", app.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getString("url", null));

        Bundle state = new Bundle();
        // State is saved before destroy so the new activity can restore the web view's history
        // from the bundle.
        controller.saveInstanceState(state).stop().destroy();
        // Uses the same intent (url /a) plus the saved bundle. The assertions expect b with back
        // history, so restoring wins over loading the extra.
        Path2 again = Robolectric.buildActivity(Path2.class, controller.getIntent()).setup(state).get();
        // Shown at once: only a fresh load waits for the page-finished event.
        assertEquals(View.VISIBLE, again.path.getVisibility());
        assertEquals("http://page.test/b", again.path.getUrl());
        assertTrue(again.path.canGoBack());
    }

    @Test
    public void backWalksPageHistoryAndNeverFinishes() {
        Path2 screen = start("http://page.test/a").get();
        web(screen).pushEntryToHistory("http://page.test/a");
        web(screen).pushEntryToHistory("http://page.test/b");
        web(screen).pushEntryToHistory("http://page.test/c");
        // The view is still invisible because no page-finished event arrived, and back then does
        // nothing: no goBack.
        screen.onBackPressed();
        assertEquals(0, web(screen).getGoBackInvocations());

        screen.path.setVisibility(View.VISIBLE);
        // Once visible, back goes one page from c to b.
        screen.onBackPressed();
        assertEquals(1, web(screen).getGoBackInvocations());
        assertEquals("http://page.test/b", screen.path.getUrl());
        screen.onBackPressed();
        // The second press reaches a. The third finds no history, yet the activity stays open,
        // unlike default back handling.
        screen.onBackPressed();
        assertEquals(2, web(screen).getGoBackInvocations());
        assertFalse(screen.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void chosenFileReachesThePage() {
        Path2 screen = start("http://page.test/a").get();
        ValueCallback<Uri[]> page = mock(ValueCallback.class);
        WebChromeClient.FileChooserParams params = mock(WebChromeClient.FileChooserParams.class);
        // The chooser intent comes from params, and the web view's chrome client starts it for a
        // result.
        when(params.createIntent()).thenReturn(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"));
        web(screen).getWebChromeClient().onShowFileChooser(screen.path, page, params);

        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        Uri file = Uri.parse("content://files/1");
        // Returns a file as a picker would. The test expects it to reach the page's callback as a
        // one-element array.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        verify(page).onReceiveValue(new Uri[] {file});
    }
}
