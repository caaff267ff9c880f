/*
 * Settings screen with five switches that mirror the flags stored by Helper. onCreate binds the
 * views, applies the font, reads each flag and sets its switch to match. Only after that does it
 * attach the listeners, so each later toggle is written straight back to preferences. The
 * toolbar's up arrow acts as back.
 */
package com.obteria.app;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class Path0 extends AppCompatActivity{

    Helper helper;

    @BindView(R.id.title) TextView title;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.switchMi) Switch switchMi;
    @BindView(R.id.switchVo) Switch switchVo;
    @BindView(R.id.switchVi) Switch switchVi;
    @BindView(R.id.subtitleVi) TextView subtitleVi;
    @BindView(R.id.switchGi) Switch switchGi;
    @BindView(R.id.subtitleGi) TextView subtitleGi;
    @BindView(R.id.switchDi) Switch switchDi;
    @BindView(R.id.subtitleDi) TextView subtitleDi;

    /**
     * Snapshots of the stored flags taken in onCreate. They only seed the switches and are not
     * updated when a switch changes.
     */
    boolean micEnabled;
    boolean videoEnabled;
    boolean volumeEnabled;

    boolean girlsEnabled;
    boolean diaEnabled;


    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.path0);
        // Must follow setContentView, because binding looks up views in the inflated layout. Every
        // @BindView field is null before this call.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // Guarded because getSupportActionBar can return null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        helper  = new Helper(this);
        helper.font(title);

        helper.font(switchMi);
        helper.font(switchVo);
        helper.font(switchVi); helper.font(subtitleVi);
        helper.font(switchGi); helper.font(subtitleGi);
        helper.font(switchDi); helper.font(subtitleDi);

        micEnabled = helper.isMic();
        videoEnabled = helper.isVideo();
        volumeEnabled = helper.isVolume();
        girlsEnabled = helper.isGir();
        diaEnabled = helper.isDia();


        // Checked states are set before any listener is attached, so restoring them does not write
        // the same values back to preferences.
        switchMi.setChecked(micEnabled);
        switchVo.setChecked(volumeEnabled);
        switchVi.setChecked(videoEnabled);
        switchGi.setChecked(girlsEnabled);
        switchDi.setChecked(diaEnabled);


        // Each switch writes its own key. For example, turning switchVo off calls
        // setVolume(false), which stores "vol"=false, and Path12 reads that value when it next
        // starts.
        switchMi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override   public void onCheckedChanged(CompoundButton check,boolean on) {

                helper.setMic(on);

            }
        });

        switchVo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override   public void onCheckedChanged(CompoundButton check,boolean on) {

                helper.setVolume(on);


            }

        });

        switchVi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override   public void onCheckedChanged(CompoundButton check,boolean on) {

                helper.setVideo(on);
            }
        });


        switchGi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override   public void onCheckedChanged(CompoundButton check,boolean on) {

                helper.setGirls(on);
            }
        });

        switchDi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override   public void onCheckedChanged(CompoundButton check,boolean on) {

                helper.setDia(on);
            }
        });
    }






    /**
     * android.R.id.home is the up arrow enabled in onCreate. It is handled as a back press and
     * consumed by returning true.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
