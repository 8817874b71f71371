/*
 * Looks up loadingLayout, rv and mRefreshLayout by id in MeetingRoomOrderListAllFragment's
 * inflated layout, checks their types and stores them in its fields. On unbind it sets them back
 * to null. A second unbind throws.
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

public class MeetingRoomOrderListAllFragment_ViewBinding implements Unbinder {
  private MeetingRoomOrderListAllFragment target;

  @UiThread
  public MeetingRoomOrderListAllFragment_ViewBinding(MeetingRoomOrderListAllFragment target,
      View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // mRefreshLayout is typed as the RefreshLayout interface, so the view with id refreshLayout
    // must implement it or the lookup throws.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingRoomOrderListAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeat unbind fails at the check above.
    this.target = null;

    target.loadingLayout = null;
    target.rv = null;
    target.mRefreshLayout = null;
  }
}
