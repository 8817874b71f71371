/*
 * Connects the three view fields of ReleaseHistoryUndisposedFragment to views in its inflated
 * layout, and later clears them again. The constructor looks each view up by resource id, and
 * unbind nulls the same fields and may succeed only once per binding.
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

public class ReleaseHistoryUndisposedFragment_ViewBinding implements Unbinder {
  private ReleaseHistoryUndisposedFragment target;

  @UiThread
  public ReleaseHistoryUndisposedFragment_ViewBinding(ReleaseHistoryUndisposedFragment target,
      View source) {
    this.target = target;

    // Utils here is ButterKnife's internal helper, which throws when the id is missing or the view
    // has the wrong type, and uses the quoted field description in that error.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.release_history_rv = Utils.findRequiredViewAsType(source, R.id.release_history_rv, "field 'release_history_rv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseHistoryUndisposedFragment target = this.target;
    // target is nulled before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.release_history_rv = null;
    target.mRefreshLayout = null;
  }
}
