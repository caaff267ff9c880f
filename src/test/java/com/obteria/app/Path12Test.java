/*
 * Exercises the Path12 camera screen on a simulated phone. The @Before method grants camera and
 * audio permissions and registers one back camera with high and low camcorder profiles. The tests
 * then check that the preview opens on resume and closes on pause, that saved off values show off
 * icons and hide the preview, that the mic, video and volume buttons each flip their icon, toast
 * and saved value, and that the status text gains a dot every second. Camera and timer work runs
 * asynchronously, so results are polled with await, which runs queued main-looper tasks between
 * sleeps.
 */
package com.obteria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class Path12Test {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("PREFS", Context.MODE_PRIVATE);

    /** The phone: permissions granted, one back camera with camcorder profiles. */
    @Before
    public void device() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // Camera 0 gets both QUALITY_HIGH and QUALITY_LOW with the same 640x480 H.264/AAC
        // settings, so either quality the screen asks for is found.
        for (int quality : new int[] {CamcorderProfile.QUALITY_HIGH, CamcorderProfile.QUALITY_LOW}) {
            ShadowCamcorderProfile.addProfile(0, quality, ShadowCamcorderProfile.createProfile(30, quality,
                    MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 1000000, 30, 640, 480,
                    MediaRecorder.AudioEncoder.AAC, 64000, 44100, 1));
        }
    }

    /**
     * Polls up to 100 times, 50 ms apart, for about 5 s in all. The main looper is idled each
     * round so posted callbacks can run, and the final assert fails the test if the condition
     * never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static int icon(ImageButton button) {
        // Returns the resource id the button's drawable was created from, so icons are compared by
        // resource and not by object.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void previewOpensOnResumeAndClosesOnPause() throws Exception {
        ActivityController<Path12> controller = Robolectric.buildActivity(Path12.class).setup();
        Path12 camera = controller.get();
        // The camera opens asynchronously, so opening is awaited instead of asserted right after
        // setup.
        await(camera.cameraVi::isOpened);
        controller.pause();
        await(() -> !camera.cameraVi.isOpened());
        controller.stop().destroy();
    }

    @Test
    public void savedOffValuesShowOffIconsAndHidePreview() {
        prefs.edit().putBoolean("mic", false).putBoolean("vid", false).putBoolean("vol", false).commit();
        // Only create runs, with no resume, so the icons and preview visibility already reflect
        // the saved values before any camera work.
        Path12 camera = Robolectric.buildActivity(Path12.class).create().get();
        assertEquals(View.INVISIBLE, camera.cameraVi.getVisibility());
        assertEquals(R.drawable.ic_mic_off, icon(camera.switchMic));
        assertEquals(R.drawable.ic_video_off, icon(camera.switchVid));
        assertEquals(R.drawable.ic_volume_off, icon(camera.switchVol));
    }

    @Test
    public void buttonsFlipIconToastAndSavedValueAndCancelGoesBack() {
        Path12 camera = Robolectric.buildActivity(Path12.class).create().get();
        ImageButton[] buttons = {camera.switchMic, camera.switchVid, camera.switchVol};
        String[] keys = {"mic", "vid", "vol"};
        int[][] icons = {{R.drawable.ic_mic_off, R.drawable.ic_mic_on}, {R.drawable.ic_video_off, R.drawable.ic_video_on},
                {R.drawable.ic_volume_off, R.drawable.ic_volume_on}};
        int[][] toasts = {{R.string.msg_mic_off, R.string.msg_mic_on}, {R.string.msg_video_off, R.string.msg_video_on},
                {R.string.msg_vol_off, R.string.msg_vol_on}};
        // With nothing saved, each button starts on. The first click (on == 0) turns it off and
        // the second (on == 1) turns it back on, so icons[b][on] and toasts[b][on] go off first,
        // then on. The getBoolean default is always the opposite of the expected value.
        for (int b = 0; b < 3; b++) {
            for (int on = 0; on < 2; on++) {
                Path1Test.click(buttons[b]);
                assertEquals(icons[b][on], icon(buttons[b]));
                assertEquals(app.getString(toasts[b][on]), ShadowToast.getTextOfLatestToast());
                assertEquals(on == 1, prefs.getBoolean(keys[b], on == 0));
            }
        }
        // After two clicks the video button is on again, so the preview is visible.
        assertEquals(View.VISIBLE, camera.cameraVi.getVisibility());
        Path1Test.click(camera.findViewById(R.id.btnCancel));
        assertTrue(camera.isFinishing());
    }

    @Test
    public void statusTicksEachSecond() throws Exception {
        ActivityController<Path12> controller = Robolectric.buildActivity(Path12.class).create().start();
        String loading = app.getString(R.string.loading);
        // A dot is appended to the loading text on each tick. Waiting for "." and then ".." shows
        // the ticker repeats, and await's bound of about 5 s covers the one-second interval.
        await(() -> (loading + ".").contentEquals(controller.get().status.getText()));
        await(() -> (loading + "..").contentEquals(controller.get().status.getText()));
        controller.stop();
    }
}
