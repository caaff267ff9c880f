/*
 * Web view screen that opens the last page stored in preferences, or the intent's "url" extra when
 * none is stored. It saves the current page on each pause and returns to the Path1 menu on any
 * load error. JavaScript, DOM storage and cookies are turned on before loading. The web view is
 * made visible when a page finishes loading or state is restored, and back presses reach it only
 * while it is visible.
 */
package com.obteria.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import im.delight.android.webview.AdvancedWebView;

public class Path2 extends AppCompatActivity implements AdvancedWebView.Listener {

    @BindView(R.id.path) AdvancedWebView path;

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the web view's history into the bundle so onCreate can restore it instead of
        // loading the page again.
        path.saveState(outState);

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.path2);
        ButterKnife.bind(this);


        CookieManager.getInstance().setAcceptCookie(true);
        path.setCookiesEnabled(true);
        path.getSettings().setAllowContentAccess(true);
        path.getSettings().setJavaScriptEnabled(true);
        path.getSettings().setDomStorageEnabled(true);

        // Registers this activity for the page callbacks below.
        path.setListener(this, this);


        // Restored state skips loading and makes the view visible immediately.
        if (savedInstanceState != null) {
            path.restoreState(savedInstanceState);
            path.setVisibility(View.VISIBLE);
        } else {
            if (getIntent() != null) {
                // The last visited page wins over the URL passed in the intent
                String target = getSharedPreferences("PREFS", MODE_PRIVATE).getString("url", getIntent().getStringExtra("url"));
                path.loadUrl(target);
            }
        }
    }

    @SuppressLint("NewApi") @Override protected void onResume() {
        super.onResume();
        path.onResume();
    }

    @SuppressLint("NewApi") @Override protected void onPause() {
        path.onPause();
        Helper h = new Helper(this);
        // Saves the current page so the next onCreate without saved state reopens it. A null url
        // removes the key, so the intent extra is used again next time.
        String last = path.getUrl();
        h.setUrl(last);
        super.onPause();
    }

    @Override protected void onDestroy() {
        // Destroyed before super.onDestroy, while the view still belongs to a live activity.
        path.destroy();
        super.onDestroy();
    }



    @Override public void onPageStarted(String url, Bitmap favicon) {}

    @Override public void onPageFinished(String url) {path.setVisibility(View.VISIBLE);}

    /**
     * Any page error leaves this screen: Path1 opens and this activity finishes, so back does not
     * return here.
     */
    @Override public void onPageError(int errorCode, String description, String failingUrl) {
        Intent i = new Intent(Path2.this, Path1.class);
        startActivity(i);
        finish();
    }

    @Override public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {}

    @Override public void onExternalPageRequest(String url) {}

    /**
     * Back reaches the web view only while it is visible; otherwise the press is ignored. super is
     * never called, so back never finishes this activity from here.
     */
    @Override public void onBackPressed() {
        if (path.getVisibility() == View.VISIBLE) path.onBackPressed();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the web view so that requests it started through the activity
        // receive them.
        path.onActivityResult(requestCode, resultCode, data);
    }
}
