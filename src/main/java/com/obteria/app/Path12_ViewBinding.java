/*
 * ButterKnife binding for Path12. It assigns the camera, status and three toggle buttons to
 * Path12's fields. It also gives each toggle and the cancel button a click listener that forwards
 * to onViewClicked. The clickable views are kept in private fields so unbind can detach their
 * listeners as well as null the activity's fields.
 */
package com.obteria.app;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;

public class Path12_ViewBinding implements Unbinder {
  private Path12 target;

  private View viewSwitchMic;

  private View viewSwitchVideo;

  private View viewSwitchVolume;

  private View viewBtnCancel;

  @UiThread
  public Path12_ViewBinding(Path12 target) {
    // The decor view is the lookup root, so Path12's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Path12_ViewBinding(final Path12 target, View source) {
    this.target = target;

    View view;
    target.cameraVi = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraVi'", CameraView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // Lookup and cast are split so the same view can be stored in the field and also given a
    // listener. findRequiredView throws if the id is absent, and castView throws if the view is
    // not an ImageButton.
    view = Utils.findRequiredView(source, R.id.switchMic, "field 'switchMic' and method 'onViewClicked'");
    target.switchMic = Utils.castView(view, R.id.switchMic, "field 'switchMic'", ImageButton.class);
    viewSwitchMic = view;
    // ButterKnife's DebouncingOnClickListener suppresses repeat clicks in quick succession, so a
    // double tap does not flip a toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchVideo, "field 'switchVid' and method 'onViewClicked'");
    target.switchVid = Utils.castView(view, R.id.switchVideo, "field 'switchVid'", ImageButton.class);
    viewSwitchVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchVolume, "field 'switchVol' and method 'onViewClicked'");
    target.switchVol = Utils.castView(view, R.id.switchVolume, "field 'switchVol'", ImageButton.class);
    viewSwitchVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnCancel has no field in Path12, so only its listener is bound. The view is kept here so
    // unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Path12 target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraVi = null;
    target.status = null;
    target.switchMic = null;
    target.switchVid = null;
    target.switchVol = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    viewSwitchMic.setOnClickListener(null);
    viewSwitchMic = null;
    viewSwitchVideo.setOnClickListener(null);
    viewSwitchVideo = null;
    viewSwitchVolume.setOnClickListener(null);
    viewSwitchVolume = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
