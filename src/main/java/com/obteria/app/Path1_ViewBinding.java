/*
 * ButterKnife binding for Path1. It fills the three button fields and the text field from the view
 * tree and routes clicks on each button to Path1.onViewClicked. The buttons are kept in private
 * fields so unbind can remove their listeners after nulling the activity's fields.
 */
package com.obteria.app;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Path1_ViewBinding implements Unbinder {
  private Path1 target;

  private View viewVideoBtn;

  private View viewSettingsBtn;

  private View viewExitBtn;

  @UiThread
  public Path1_ViewBinding(Path1 target) {
    // Searches the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Path1_ViewBinding(final Path1 target, View source) {
    this.target = target;

    View view;
    // Throws if videoBtn is missing; the message names both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.videoBtn, "field 'videoBtn' and method 'onViewClicked'");
    target.videoBtn = Utils.castView(view, R.id.videoBtn, "field 'videoBtn'", Button.class);
    viewVideoBtn = view;
    // A debounced listener that passes the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsBtn, "field 'settingsBtn' and method 'onViewClicked'");
    target.settingsBtn = Utils.castView(view, R.id.settingsBtn, "field 'settingsBtn'", Button.class);
    viewSettingsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exitBtn, "field 'exitBtn' and method 'onViewClicked'");
    target.exitBtn = Utils.castView(view, R.id.exitBtn, "field 'exitBtn'", Button.class);
    viewExitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The text view has no click handler, so it is bound by type alone and not tracked for unbind.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Path1 target = this.target;
    // Guards against a double unbind: the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoBtn = null;
    target.settingsBtn = null;
    target.exitBtn = null;
    target.text = null;

    // Listener removal uses the saved views because the activity's fields were just nulled.
    viewVideoBtn.setOnClickListener(null);
    viewVideoBtn = null;
    viewSettingsBtn.setOnClickListener(null);
    viewSettingsBtn = null;
    viewExitBtn.setOnClickListener(null);
    viewExitBtn = null;
  }
}
