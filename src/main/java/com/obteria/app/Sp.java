/*
 * Splash screen that logs the app's signing-certificate digests, waits one second, then asks a
 * server for a URL and picks the next screen from the answer. A body starting with "http" is
 * stored through Helper and handed to Path2 as the "url" extra. Any other body, an unsuccessful
 * status or a network failure resets the URL through Helper and opens Path1 instead. Either branch
 * finishes this activity.
 */
package com.obteria.app;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.security.MessageDigest;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class Sp extends AppCompatActivity {
    /**
     * The request goes to the URL given as the argument, resolved against the base URL, and the
     * body comes back as a raw string through the scalars converter.
     */
    public interface UaIn {
        @GET
        Call<String> start(@Url String url);
    }

    // Sets the given User-Agent header on every request.
    public class UaAgent implements Interceptor {
        String agent;

        public UaAgent(String agent) {
            this.agent = agent;
        }

        /**
         * header() replaces any User-Agent already on the request instead of adding a second one.
         */
        @Override public okhttp3.Response intercept(Chain chain) throws IOException {
            return chain.proceed(
                    chain.request().newBuilder().header("User-Agent", agent).build()
            );
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the SHA hash of each signing certificate.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" resolves to SHA-1, so each digest is 20 bytes and logs as 28 Base64
                // characters plus the line break DEFAULT adds.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("Hash", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            // Any failure here is only logged; the splash flow still continues below.
            Log.e("Hash", "Error:" + e.getLocalizedMessage());
        }
        // Handler() uses the looper of the calling thread, here the main thread, so Process runs
        // on the UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Process();
            }
        }, 1000);
    }

    /**
     * The empty body ignores the back key while the request is pending.
     */
    @Override
    public void onBackPressed() {

    }
    public void Process() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Requests carry the platform's http.agent string instead of OkHttp's own User-Agent.
        client.addInterceptor(new UaAgent(System.getProperty("http.agent")));
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(getString(R.string.base_url))
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(client.build()).build();
        UaIn service = retrofit.create(UaIn.class);
        Call<String> url = service.start(getString(R.string.full_url));
        // Retrofit delivers these callbacks on the main thread on Android, where starting and
        // finishing activities is allowed.
        url.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null && response.body().startsWith("http")) {
                    Path2(response.body());
                } else {
                    Path1();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Path1();
            }
        });
    }

    public void Path1() {
        Helper prefs = new Helper(this);
        prefs.setUrl(null);
        startActivity(new Intent(Sp.this, Path1.class));
        finish();
    }

    public void Path2(String url) {
        Helper prefs = new Helper(this);
        prefs.setUrl(url);
        Intent intent = new Intent(Sp.this, Path2.class);
        intent.putExtra("url", url);
        startActivity(intent);
        finish();
    }
}
