/*
 * Connects the three view fields of ReportHistoryUndisposedFragment to views in its inflated
 * layout, and later clears them. The constructor finds each view by resource id, and unbind nulls
 * the same fields and works only once per binding.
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

public class ReportHistoryUndisposedFragment_ViewBinding implements Unbinder {
  private ReportHistoryUndisposedFragment target;

  @UiThread
  public ReportHistoryUndisposedFragment_ViewBinding(ReportHistoryUndisposedFragment target,
      View source) {
    this.target = target;

    // Utils is ButterKnife's internal helper, which throws when the id is missing or the view type
    // does not match, and uses the field description in the message.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.report_history_rv = Utils.findRequiredViewAsType(source, R.id.report_history_rv, "field 'report_history_rv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportHistoryUndisposedFragment target = this.target;
    // target is set to null before the fields, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.report_history_rv = null;
    target.mRefreshLayout = null;
  }
}
