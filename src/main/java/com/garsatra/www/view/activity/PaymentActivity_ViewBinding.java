/*
 * Binds the views of a PaymentActivity layout into the activity's fields and clears them again.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches the root view it is given. unbind may run only once; it forgets the target before
 * clearing the fields.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.helin.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PaymentActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private PaymentActivity target;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    // The parent binding runs first, so its fields are set before the five payment fields below.
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing under the root view or the view found is not of
    // the requested type, so the layout must contain all five ids.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.totalAmount = null;
    target.submitBtn = null;

    // This binding clears its own fields before the parent clears its fields, the reverse of the
    // binding order.
    super.unbind();
  }
}
