/*
 * Butter Knife binding for BusinessOrderSubmitActivity. It looks up the order list and the submit
 * button by id under a root view and writes them into the activity's fields. unbind sets those
 * fields back to null.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;

public class BusinessOrderSubmitActivity_ViewBinding implements Unbinder {
  private BusinessOrderSubmitActivity target;

  @UiThread
  public BusinessOrderSubmitActivity_ViewBinding(BusinessOrderSubmitActivity target) {
    // Uses the window's decor view as the search root, so the views must exist in the content view
    // that is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessOrderSubmitActivity_ViewBinding(BusinessOrderSubmitActivity target, View source) {
    this.target = target;

    target.ryv_order_info = Utils.findRequiredViewAsType(source, R.id.ryv_order_info, "field 'ryv_order_info'", RecyclerView.class);
    target.tv_sumbit_order = Utils.findRequiredViewAsType(source, R.id.tv_sumbit_order, "field 'tv_sumbit_order'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOrderSubmitActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryv_order_info = null;
    target.tv_sumbit_order = null;
  }
}
