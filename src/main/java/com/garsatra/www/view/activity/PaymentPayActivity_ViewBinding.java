/*
 * Binds the list, total-price label and submit button of a PaymentPayActivity layout into its
 * fields, after the parent binding has bound its own fields, and clears them on unbind, before the
 * parent clears its fields.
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

public class PaymentPayActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private PaymentPayActivity target;

  @UiThread
  public PaymentPayActivity_ViewBinding(PaymentPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentPayActivity_ViewBinding(PaymentPayActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing under the root view or the view has another type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.totlePrice = Utils.findRequiredViewAsType(source, R.id.totle_price, "field 'totlePrice'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentPayActivity target = this.target;
    // A second unbind throws, because the first one drops the reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.totlePrice = null;
    target.submitBtn = null;

    super.unbind();
  }
}
