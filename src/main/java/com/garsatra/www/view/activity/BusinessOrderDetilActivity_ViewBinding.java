/*
 * Binds the sixteen views of BusinessOrderDetilActivity by resource id on top of the base-class
 * bindings, and clears them on unbind.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class BusinessOrderDetilActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private BusinessOrderDetilActivity target;

  @UiThread
  public BusinessOrderDetilActivity_ViewBinding(BusinessOrderDetilActivity target) {
    // Searches for the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessOrderDetilActivity_ViewBinding(BusinessOrderDetilActivity target, View source) {
    // The parent constructor binds the views of the base activity before the views of this screen.
    super(target, source);

    this.target = target;

    // Each lookup is required; a missing id or wrong view type throws, naming the field.
    target.spend_type = Utils.findRequiredViewAsType(source, R.id.spend_type, "field 'spend_type'", TextView.class);
    target.contact_number = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contact_number'", TextView.class);
    target.user_address = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'user_address'", TextView.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.operation_name = Utils.findRequiredViewAsType(source, R.id.operation_name, "field 'operation_name'", TextView.class);
    target.operation_name2 = Utils.findRequiredViewAsType(source, R.id.operation_name2, "field 'operation_name2'", TextView.class);
    target.operation_time = Utils.findRequiredViewAsType(source, R.id.operation_time, "field 'operation_time'", TextView.class);
    target.operation_time2 = Utils.findRequiredViewAsType(source, R.id.operation_time2, "field 'operation_time2'", TextView.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.rv_goodslist = Utils.findRequiredViewAsType(source, R.id.rv_goodslist, "field 'rv_goodslist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusinessOrderDetilActivity target = this.target;
    // A second unbind throws, because the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.spend_type = null;
    target.contact_number = null;
    target.user_address = null;
    target.order_number = null;
    target.total = null;
    target.et = null;
    target.submit_btn = null;
    target.name = null;
    target.name2 = null;
    target.operation_name = null;
    target.operation_name2 = null;
    target.operation_time = null;
    target.operation_time2 = null;
    target.ll_name = null;
    target.ll_edit = null;
    target.rv_goodslist = null;

    // Parent bindings are released last, after this class's own fields.
    super.unbind();
  }
}
