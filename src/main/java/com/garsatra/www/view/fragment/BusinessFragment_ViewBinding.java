/*
 * Binds BusinessFragment's recycler, status bar and loading layout fields to the views found by id
 * in the inflated layout, and nulls them on unbind. statusBar is looked up as a plain View, while
 * the other two are checked against their types. Calling unbind a second time throws, because the
 * target is cleared on the first call.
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

public class BusinessFragment_ViewBinding implements Unbinder {
  private BusinessFragment target;

  @UiThread
  public BusinessFragment_ViewBinding(BusinessFragment target, View source) {
    this.target = target;

    target.srrv_business = Utils.findRequiredViewAsType(source, R.id.srrv_business, "field 'srrv_business'", SuperRefreshRecyclerView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srrv_business = null;
    target.statusBar = null;
    target.loadingLayout = null;
  }
}
