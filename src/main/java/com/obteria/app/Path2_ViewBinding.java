/*
 * Binds the AdvancedWebView with id path from a view tree into the path field of a Path2 activity,
 * and sets that field back to null on unbind.
 */
package com.obteria.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import im.delight.android.webview.AdvancedWebView;

public class Path2_ViewBinding implements Unbinder {
  /**
   * Held until unbind, then null; a null here is how a second unbind is detected.
   */
  private Path2 target;

  @UiThread
  public Path2_ViewBinding(Path2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Path2_ViewBinding(Path2 target, View source) {
    this.target = target;

    // Throws if no view with this id is found under source or it is not an AdvancedWebView.
    target.path = Utils.findRequiredViewAsType(source, R.id.path, "field 'path'", AdvancedWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Path2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.path = null;
  }
}
