/*
 * Connects the fragment's single list view from a layout root and releases it again. The
 * constructor looks up srrv_business_order by id, and unbind drops the reference and throws if it
 * is called twice.
 */
package com.garsatra.www.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class BusinessOrderListFragment_ViewBinding implements Unbinder {
  private BusinessOrderListFragment target;

  @UiThread
  public BusinessOrderListFragment_ViewBinding(BusinessOrderListFragment target, View source) {
    this.target = target;

    // Throws when the id is absent or the view has another type, and the quoted text names the
    // field in that error.
    target.srrv_business_order = Utils.findRequiredViewAsType(source, R.id.srrv_business_order, "field 'srrv_business_order'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a second unbind hits the exception above.
    this.target = null;

    target.srrv_business_order = null;
  }
}
