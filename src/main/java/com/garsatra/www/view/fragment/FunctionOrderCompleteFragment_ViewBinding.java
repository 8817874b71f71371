/*
 * Binds the loading layout and the refreshable recycler view of a FunctionOrderCompleteFragment to
 * its fields from an inflated layout. The constructor looks each view up by id and fails if a view
 * is missing or has the wrong type. unbind clears both fields and the stored target.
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

public class FunctionOrderCompleteFragment_ViewBinding implements Unbinder {
  private FunctionOrderCompleteFragment target;

  @UiThread
  public FunctionOrderCompleteFragment_ViewBinding(FunctionOrderCompleteFragment target,
      View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.srrv_function_order = Utils.findRequiredViewAsType(source, R.id.srrv_function_order, "field 'srrv_function_order'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionOrderCompleteFragment target = this.target;
    // The target is cleared on the first unbind, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.srrv_function_order = null;
  }
}
