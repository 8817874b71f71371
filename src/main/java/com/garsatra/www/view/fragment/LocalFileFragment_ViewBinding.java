/*
 * Binds LocalFileFragment's RecyclerView from the inflated view when constructed and drops the
 * reference on unbind, which may be called only once.
 */
package com.garsatra.www.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import android.support.v7.widget.RecyclerView;

public class LocalFileFragment_ViewBinding implements Unbinder {
  private LocalFileFragment target;

  @UiThread
  public LocalFileFragment_ViewBinding(LocalFileFragment target, View source) {
    this.target = target;

    // The field is filled from the view with id local_file_rv, whatever the field itself is
    // called.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.local_file_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalFileFragment target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
