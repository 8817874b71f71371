/*
 * Butter Knife binding for BusinessOrderVerificationActivity. It finds the order list, page title,
 * verification layout, code input and verify button by id and assigns them to the activity's
 * fields. unbind releases the same five fields. Each lookup uses findRequiredViewAsType, which
 * fails with the field name in its message when a view is missing or has another type, so the
 * layout must contain every id.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.custom.SecondaryPageTitle;

public class BusinessOrderVerificationActivity_ViewBinding implements Unbinder {
  private BusinessOrderVerificationActivity target;

  @UiThread
  public BusinessOrderVerificationActivity_ViewBinding(BusinessOrderVerificationActivity target) {
    // Uses the activity's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessOrderVerificationActivity_ViewBinding(BusinessOrderVerificationActivity target,
      View source) {
    this.target = target;

    target.ryv_order_catalog = Utils.findRequiredViewAsType(source, R.id.ryv_order_catalog, "field 'ryv_order_catalog'", RecyclerView.class);
    target.secondary_message_title = Utils.findRequiredViewAsType(source, R.id.secondary_message_title, "field 'secondary_message_title'", SecondaryPageTitle.class);
    target.ly_verification = Utils.findRequiredViewAsType(source, R.id.ly_verification, "field 'ly_verification'", LinearLayout.class);
    target.ev_verification = Utils.findRequiredViewAsType(source, R.id.ev_verification, "field 'ev_verification'", EditText.class);
    target.tv_verification = Utils.findRequiredViewAsType(source, R.id.tv_verification, "field 'tv_verification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOrderVerificationActivity target = this.target;
    // Guards against a second unbind; the first call clears target, so a repeated call throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryv_order_catalog = null;
    target.secondary_message_title = null;
    target.ly_verification = null;
    target.ev_verification = null;
    target.tv_verification = null;
  }
}
