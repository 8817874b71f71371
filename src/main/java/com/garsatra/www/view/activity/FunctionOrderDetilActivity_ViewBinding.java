/*
 * Puts the sixteen views of the order-detail layout into the activity's fields: text fields, the
 * opinion editor, the two decision buttons and the two switchable containers. unbind clears them
 * all again in the same order. The parent binding handles base-class views first on bind and last
 * on unbind. A second unbind throws instead of running again.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class FunctionOrderDetilActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private FunctionOrderDetilActivity target;

  @UiThread
  public FunctionOrderDetilActivity_ViewBinding(FunctionOrderDetilActivity target) {
    // Binding from the decor view searches the whole window, including the content inflated by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionOrderDetilActivity_ViewBinding(FunctionOrderDetilActivity target, View source) {
    // The parent binds first, so base-class views are ready before the order-detail fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the given field in its message, if the id is absent or
    // its view has a different type.
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.company_position = Utils.findRequiredViewAsType(source, R.id.company_position, "field 'company_position'", TextView.class);
    target.manage = Utils.findRequiredViewAsType(source, R.id.manage, "field 'manage'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.server_type = Utils.findRequiredViewAsType(source, R.id.server_type, "field 'server_type'", TextView.class);
    target.company_scope = Utils.findRequiredViewAsType(source, R.id.company_scope, "field 'company_scope'", TextView.class);
    target.need_time = Utils.findRequiredViewAsType(source, R.id.need_time, "field 'need_time'", TextView.class);
    target.server_information = Utils.findRequiredViewAsType(source, R.id.server_information, "field 'server_information'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.btnno = Utils.findRequiredViewAsType(source, R.id.btnno, "field 'btnno'", TextView.class);
    target.btnyes = Utils.findRequiredViewAsType(source, R.id.btnyes, "field 'btnyes'", TextView.class);
    target.operation_state = Utils.findRequiredViewAsType(source, R.id.operation_state, "field 'operation_state'", TextView.class);
    target.operation_time = Utils.findRequiredViewAsType(source, R.id.operation_time, "field 'operation_time'", TextView.class);
    target.statu_describe = Utils.findRequiredViewAsType(source, R.id.statu_describe, "field 'statu_describe'", TextView.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'll_text'", LinearLayout.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FunctionOrderDetilActivity target = this.target;
    // target is nulled by the first unbind, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to views that no longer exist.
    target.company_name = null;
    target.company_position = null;
    target.manage = null;
    target.phone = null;
    target.server_type = null;
    target.company_scope = null;
    target.need_time = null;
    target.server_information = null;
    target.et = null;
    target.btnno = null;
    target.btnyes = null;
    target.operation_state = null;
    target.operation_time = null;
    target.statu_describe = null;
    target.ll_text = null;
    target.ll_edit = null;

    // Base-class views are released last, reversing the bind order.
    super.unbind();
  }
}
