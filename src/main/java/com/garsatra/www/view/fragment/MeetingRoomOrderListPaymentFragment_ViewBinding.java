/*
 * Connects MeetingRoomOrderListPaymentFragment to its layout. The constructor looks up the loading
 * layout, the list and the refresh layout by id and writes them into the fragment, and unbind sets
 * those fields back to null.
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

public class MeetingRoomOrderListPaymentFragment_ViewBinding implements Unbinder {
  private MeetingRoomOrderListPaymentFragment target;

  @UiThread
  public MeetingRoomOrderListPaymentFragment_ViewBinding(
      MeetingRoomOrderListPaymentFragment target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Each lookup fails with the quoted field name if the id is absent or the view has another
    // type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingRoomOrderListPaymentFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.rv = null;
    target.mRefreshLayout = null;
  }
}
