/*
 * Binds FunctionOrderFragment's loading layout and order recycler view from its inflated layout
 * into the fragment's fields. Each lookup throws if the id is missing or has the wrong view type.
 * unbind clears the target and both fields, and a second call throws IllegalStateException.
 */
package com.garsatra.www.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.view.swipetoloadlayout.SuperRefreshRecyclerView;
import com.helin.loadinglayout.LoadingLayout;

public class FunctionOrderFragment_ViewBinding implements Unbinder {
  private FunctionOrderFragment target;

  @UiThread
  public FunctionOrderFragment_ViewBinding(FunctionOrderFragment target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.srrv_function_order = Utils.findRequiredViewAsType(source, R.id.srrv_function_order, "field 'srrv_function_order'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled after the target reference is dropped, so the fragment no longer holds
    // views from a layout that has been released.
    target.loadingLayout = null;
    target.srrv_function_order = null;
  }
}
