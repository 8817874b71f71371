/*
 * Binds the fragment's loading layout, history list and refresh layout from its inflated view into
 * the fragment's fields, and nulls the same three fields again on unbind.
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

public class ComplanintHistoryFragment_ViewBinding implements Unbinder {
  private ComplanintHistoryFragment target;

  @UiThread
  public ComplanintHistoryFragment_ViewBinding(ComplanintHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // so the layout must hold all three views.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.report_history_rv = Utils.findRequiredViewAsType(source, R.id.report_history_rv, "field 'report_history_rv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplanintHistoryFragment target = this.target;
    // A second unbind finds target already cleared and throws, so each binding is unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.report_history_rv = null;
    target.mRefreshLayout = null;
  }
}
