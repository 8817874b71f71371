/*
 * Binds CloudDiskFragment's recyclerView field to the cloud_disk_rv swipe-menu list and clears it
 * again on unbind.
 */
package com.garsatra.www.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CloudDiskFragment_ViewBinding implements Unbinder {
  private CloudDiskFragment target;

  @UiThread
  public CloudDiskFragment_ViewBinding(CloudDiskFragment target, View source) {
    // Takes the fragment's root view as the source, since a fragment has no window of its own to
    // look up from.
    this.target = target;

    // Throws if cloud_disk_rv is missing or is not a SwipeMenuRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cloud_disk_rv, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudDiskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.recyclerView = null;
  }
}
