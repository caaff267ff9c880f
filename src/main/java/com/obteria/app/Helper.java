/*
 * Reads and writes five on/off flags and a last-visited URL in a private preferences file, and
 * applies the bundled Raleway font to text views. Path0 and Path12 share the flags through it, so
 * a change made on one screen is seen by the other on its next read. Path2 stores the URL here.
 */
package com.obteria.app;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * Thin wrapper over the private "PREFS" preferences file plus the shared font. Every call
 * reopens the file.
 */
public class Helper {

    private Context ctx;
    private String PREFS_NAME = "PREFS";

    public Helper(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * The view must be a TextView or one of its subclasses, such as Button or Switch, or the cast
     * throws ClassCastException. The typeface is loaded from assets again on each call.
     */
    public void font(View item){
        ((TextView)item).setTypeface(Typeface.createFromAsset(ctx.getAssets(), "font/Raleway-Regular.ttf"));
    }

    /**
     * Flags missing from the file default to true, except "dia", which defaults to false. On a
     * first launch, mic, video, volume and "gir" therefore read as enabled.
     */
    public boolean isMic(){
        return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("mic", true);
    }
    public boolean isVideo(){
        return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("vid", true);
    }
    public boolean isVolume(){
        return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("vol", true);
    }

    public boolean isGir(){
        return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("gir", true);
    }
    public boolean isDia(){
        return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("dia", false);
    }

    /**
     * apply() writes to disk asynchronously, but a read right after it already returns the new
     * value from memory.
     */
    public void setMic(boolean value){
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("mic", value).apply();
    }
    public void setVideo(boolean value){
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("vid", value).apply();
    }
    public void setVolume(boolean value){
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("vol", value).apply();
    }
    /**
     * Pairs with isGir: both use the "gir" key.
     */
    public void setGirls(boolean value){
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("gir", value).apply();
    }
    public void setDia(boolean value){
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("dia", value).apply();
    }

    /**
     * Path2 reads this "url" key back by the literal file name "PREFS", so the key and PREFS_NAME
     * must stay matched with it.
     */
    public void setUrl(String url){
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString("url", url).apply();

    }
}
