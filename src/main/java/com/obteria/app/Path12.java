/*
 * Camera preview screen with mic, video and volume toggles, plus a status line that blinks a
 * loading text with one or two dots. Toggles start from Helper's stored flags. Each click flips
 * the in-memory flag, swaps the icon, shows a toast and writes the flag back. The camera view
 * follows the lifecycle: it opens in onResume, closes in onPause and is destroyed in onDestroy. A
 * Timer drives the status text; it is cancelled in onStop and recreated in onRestart.
 */
package com.obteria.app;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.otaliastudios.cameraview.CameraView;

import java.util.Timer;
import java.util.TimerTask;

public class Path12 extends AppCompatActivity {

    @BindView(R.id.camera) CameraView cameraVi;
    @BindView(R.id.status) TextView status;
    @BindView(R.id.switchMic) ImageButton switchMic;
    @BindView(R.id.switchVideo) ImageButton switchVid;
    @BindView(R.id.switchVolume) ImageButton switchVol;

    Helper helper;

    boolean micEnabled;
    boolean videoEnabled;
    boolean volumeEnabled;

    /**
     * Timer runs its task on a background thread, so the task posts each text update to
     * mTimerHandler.
     */
    private Timer mTimer1;
    private TimerTask timerTask;
    /**
     * Created with the no-arg constructor while the activity is built on the main thread, so it
     * posts to the main looper.
     */
    private Handler mTimerHandler = new Handler();

    /**
     * Tick counter. It starts at 1, so the first tick makes it 2 and shows one dot.
     */
    int count = 1;


    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.path12);
        ButterKnife.bind(this);

        helper = new Helper(this);
        helper.font(status);

        micEnabled = helper.isMic();
        videoEnabled = helper.isVideo();
        volumeEnabled = helper.isVolume();


        // Only disabled flags change the views here; when a flag is on, the layout's own icon
        // stays.
        if(!micEnabled) {
            switchMic.setImageDrawable(   getResources().getDrawable(R.drawable.ic_mic_off)   );
        }
        if(!videoEnabled) {
            // INVISIBLE hides the preview but keeps the camera view's space in the layout.
            cameraVi.setVisibility(View.INVISIBLE);
            switchVid.setImageDrawable(   getResources().getDrawable(R.drawable.ic_video_off)  );

        }
        if(!volumeEnabled) {
            switchVol.setImageDrawable(   getResources().getDrawable(R.drawable.ic_volume_off)  );
        }



        mTimer1 = new Timer();

        // Animates the loading status text once per second on the main thread
        timerTask  = new TimerTask() {
            @Override public void run() {
                mTimerHandler.post(new Runnable() {
                    @Override public void run() {

                        // Even counts append one dot and odd counts two. Count 2 gives ".", 3
                        // gives ".." and 4 gives "." again, so the text alternates every second.
                        count++;
                        String txt = getString(R.string.loading);

                        if(count%2==0){
                            txt = txt+ ".";
                        }else {
                            txt = txt + "..";
                        }

                        status.setText(txt);

                    }
                });
            }
        };

        // First run after 1 ms, then every 1000 ms.
        mTimer1.schedule(timerTask, 1, 1*1000);

    }


    /**
     * Each toggle case flips its flag, swaps the icon, shows a toast and then stores the new
     * value. For example, with micEnabled false, a click sets it true, shows ic_mic_on and stores
     * "mic"=true.
     */
    @OnClick({R.id.switchMic, R.id.switchVideo, R.id.switchVolume, R.id.btnCancel}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switchMic:

                if(!micEnabled) {
                    micEnabled = true;
                    switchMic.setImageDrawable(   getResources().getDrawable(R.drawable.ic_mic_on)   );
                    Toast.makeText(this, R.string.msg_mic_on, Toast.LENGTH_SHORT).show();
                }else{
                    micEnabled = false;
                    switchMic.setImageDrawable(   getResources().getDrawable(R.drawable.ic_mic_off)   );
                    Toast.makeText(this, R.string.msg_mic_off, Toast.LENGTH_SHORT).show();
                }

                helper.setMic(micEnabled);
                break;

            case R.id.switchVideo:

                // Showing or hiding the view does not open or close the camera; that happens only
                // in onResume and onPause.
                if(!videoEnabled){
                    cameraVi.setVisibility(View.VISIBLE);
                    videoEnabled = true;
                    switchVid.setImageDrawable(   getResources().getDrawable(R.drawable.ic_video_on)   );
                    Toast.makeText(this, R.string.msg_video_on, Toast.LENGTH_SHORT).show();
                }else{
                    cameraVi.setVisibility(View.INVISIBLE);
                    videoEnabled = false;
                    switchVid.setImageDrawable(   getResources().getDrawable(R.drawable.ic_video_off)   );
                    Toast.makeText(this, R.string.msg_video_off, Toast.LENGTH_SHORT).show();
                }
                helper.setVideo(videoEnabled);
                break;

            case R.id.switchVolume:

                if(!volumeEnabled){
                    volumeEnabled = true;
                    switchVol.setImageDrawable(   getResources().getDrawable(R.drawable.ic_volume_on)   );
                    Toast.makeText(this, R.string.msg_vol_on, Toast.LENGTH_SHORT).show();

                }else{
                    volumeEnabled = false;
                    switchVol.setImageDrawable(   getResources().getDrawable(R.drawable.ic_volume_off)   );
                    Toast.makeText(this, R.string.msg_vol_off, Toast.LENGTH_SHORT).show();

                }
                helper.setVolume(volumeEnabled);
                break;

            case R.id.btnCancel:
                // Calls the superclass back handling directly.
                super.onBackPressed();
                break;
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Pairs with close in onPause, so the camera is held only while the activity is in the
        // foreground.
        cameraVi.open();
    }

    @Override protected void onPause() {
        super.onPause();
        cameraVi.close();
    }

    @Override protected void onRestart() {
        super.onRestart();
        // The Timer stopped in onStop cannot run again, so a new one runs the same task's steps.
        mTimer1 = new Timer();
        // A new wrapper TimerTask is needed because the task scheduled in onCreate cannot be
        // scheduled a second time. Calling timerTask.run() still posts the same update, and count
        // continues from its last value.
        mTimer1.schedule(new TimerTask() {
            @Override public void run() {
                timerTask.run();
            }
        }, 1, 1*1000);
    }

    @Override protected void onStop() {
        super.onStop();
        // A cancelled Timer cannot be scheduled again; onRestart creates a new one.
        if (mTimer1!=null) {
            mTimer1.cancel();
            // purge drops the cancelled tasks from the timer's queue.
            mTimer1.purge();
        }

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Releases the camera view's resources once the activity ends.
        cameraVi.destroy();
    }
}
