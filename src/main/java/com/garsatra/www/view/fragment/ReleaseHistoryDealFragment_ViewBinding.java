/*
 * Binds the loading layout, list and refresh layout of ReleaseHistoryDealFragment by id in its
 * constructor, failing through findRequiredViewAsType if a view is absent or has a different type.
 * unbind undoes this once.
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

public class ReleaseHistoryDealFragment_ViewBinding implements Unbinder {
  private ReleaseHistoryDealFragment target;

  @UiThread
  public ReleaseHistoryDealFragment_ViewBinding(ReleaseHistoryDealFragment target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.release_history_rv = Utils.findRequiredViewAsType(source, R.id.release_history_rv, "field 'release_history_rv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseHistoryDealFragment target = this.target;
    // target is cleared first, so a repeated unbind throws instead of silently nulling fields
    // again. Afterwards the fragment holds no references to the three bound views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.release_history_rv = null;
    target.mRefreshLayout = null;
  }
}
