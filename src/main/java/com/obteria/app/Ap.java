/*
 * Starts app-wide analytics when the process starts. onCreate reads the key from a string resource
 * and, only when it is non-empty, activates Yandex Metrica and its automatic activity tracking.
 */
package com.obteria.app;

import android.app.Application;
import android.util.Log;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class Ap extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        String METRICA_KEY = getString(R.string.metrica);

        // An empty resource string skips activation, so no analytics run.
        if (METRICA_KEY.length() > 0){
            initMetrica(METRICA_KEY);
        }

    }

    private void initMetrica(String key) {
        try {

            YandexMetricaConfig.Builder configBuilder = YandexMetricaConfig.newConfigBuilder(key);
            YandexMetrica.activate(getApplicationContext(), configBuilder.build());
            YandexMetrica.enableActivityAutoTracking(this);
        } catch (Exception error) {
            // Any failure during activation is logged and swallowed, so the app still starts
            // without analytics.
            Log.e("DEV", error.getLocalizedMessage());
        }
    }
}
