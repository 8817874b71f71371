/*
 * Assigns the completed-order fragment's three view fields from the views with ids loading_layout,
 * rv and refreshLayout in a root view, and clears them on unbind. A lookup fails if the view is
 * absent or has another type. Only the first unbind succeeds; any later call throws.
 */
package com.garsatra.www.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.helin.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MeetingRoomOrderListCompletedFragment_ViewBinding implements Unbinder {
  private MeetingRoomOrderListCompletedFragment target;

  @UiThread
  public MeetingRoomOrderListCompletedFragment_ViewBinding(
      MeetingRoomOrderListCompletedFragment target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingRoomOrderListCompletedFragment target = this.target;
    // target becomes null right after this check, so a second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds views from the discarded layout.
    target.loadingLayout = null;
    target.rv = null;
    target.mRefreshLayout = null;
  }
}
