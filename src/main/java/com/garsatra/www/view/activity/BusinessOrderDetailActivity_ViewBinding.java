/*
 * Binds the order-catalog RecyclerView and the title view of BusinessOrderDetailActivity by
 * resource id, and releases both on unbind.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.custom.SecondaryPageTitle;

public class BusinessOrderDetailActivity_ViewBinding implements Unbinder {
  private BusinessOrderDetailActivity target;

  @UiThread
  public BusinessOrderDetailActivity_ViewBinding(BusinessOrderDetailActivity target) {
    // Uses the window's decor view as the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessOrderDetailActivity_ViewBinding(BusinessOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type.
    target.ryv_order_catalog = Utils.findRequiredViewAsType(source, R.id.ryv_order_catalog, "field 'ryv_order_catalog'", RecyclerView.class);
    target.secondary_message_title = Utils.findRequiredViewAsType(source, R.id.secondary_message_title, "field 'secondary_message_title'", SecondaryPageTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOrderDetailActivity target = this.target;
    // The target is nulled right after this check, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryv_order_catalog = null;
    target.secondary_message_title = null;
  }
}
