/*
 * ButterKnife binding for Path0. The constructor finds each annotated view by id under the given
 * root and assigns it to Path0's fields, and unbind clears those fields again.
 * ButterKnife.bind(this) in Path0 creates it using the window's decor view.
 */
package com.obteria.app;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Path0_ViewBinding implements Unbinder {
  private Path0 target;

  @UiThread
  public Path0_ViewBinding(Path0 target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Path0_ViewBinding(Path0 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.switchMi = Utils.findRequiredViewAsType(source, R.id.switchMi, "field 'switchMi'", Switch.class);
    target.switchVo = Utils.findRequiredViewAsType(source, R.id.switchVo, "field 'switchVo'", Switch.class);
    target.switchVi = Utils.findRequiredViewAsType(source, R.id.switchVi, "field 'switchVi'", Switch.class);
    target.subtitleVi = Utils.findRequiredViewAsType(source, R.id.subtitleVi, "field 'subtitleVi'", TextView.class);
    target.switchGi = Utils.findRequiredViewAsType(source, R.id.switchGi, "field 'switchGi'", Switch.class);
    target.subtitleGi = Utils.findRequiredViewAsType(source, R.id.subtitleGi, "field 'subtitleGi'", TextView.class);
    target.switchDi = Utils.findRequiredViewAsType(source, R.id.switchDi, "field 'switchDi'", Switch.class);
    target.subtitleDi = Utils.findRequiredViewAsType(source, R.id.subtitleDi, "field 'subtitleDi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Path0 target = this.target;
    // A second unbind throws IllegalStateException, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to its views.
    target.title = null;
    target.toolbar = null;
    target.switchMi = null;
    target.switchVo = null;
    target.switchVi = null;
    target.subtitleVi = null;
    target.switchGi = null;
    target.subtitleGi = null;
    target.switchDi = null;
    target.subtitleDi = null;
  }
}
