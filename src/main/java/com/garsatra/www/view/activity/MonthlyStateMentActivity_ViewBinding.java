/*
 * Binds the order summary activity's five text views by id with ButterKnife, on top of the fields
 * the base binding attaches. unbind nulls all five before unbinding the base.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class MonthlyStateMentActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private MonthlyStateMentActivity target;

  @UiThread
  public MonthlyStateMentActivity_ViewBinding(MonthlyStateMentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthlyStateMentActivity_ViewBinding(MonthlyStateMentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView, so a
    // mismatch fails when binding rather than when text is first set.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthlyStateMentActivity target = this.target;
    // Guards against a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.totalAmount = null;
    target.orderNumber = null;
    target.tvTime = null;

    // The base binding is released after this class's own fields.
    super.unbind();
  }
}
