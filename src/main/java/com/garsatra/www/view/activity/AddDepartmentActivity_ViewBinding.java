/*
 * Finds each view that AddDepartmentActivity marks with BindView, casts it to the field's type and
 * stores it in that field, after the base-class binding has run; unbind reverses this. The lookups
 * are independent, because each reads only its own id.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class AddDepartmentActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private AddDepartmentActivity target;

  @UiThread
  public AddDepartmentActivity_ViewBinding(AddDepartmentActivity target) {
    // Without a given root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDepartmentActivity_ViewBinding(AddDepartmentActivity target, View source) {
    // The base-class binding runs first, so inherited views are set before these lookups.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.tvAddEmployee = Utils.findRequiredViewAsType(source, R.id.tv_add_employee, "field 'tvAddEmployee'", TextView.class);
    target.addDepartmentRv = Utils.findRequiredViewAsType(source, R.id.add_department_rv, "field 'addDepartmentRv'", RecyclerView.class);
    target.flNoDividedEmployee = Utils.findRequiredViewAsType(source, R.id.fl_no_divided_employee, "field 'flNoDividedEmployee'", FrameLayout.class);
    target.rlDividedEmployee = Utils.findRequiredViewAsType(source, R.id.rl_divided_employee, "field 'rlDividedEmployee'", RelativeLayout.class);
    target.inputDepartment = Utils.findRequiredViewAsType(source, R.id.input_department, "field 'inputDepartment'", EditText.class);
    target.preservation = Utils.findRequiredViewAsType(source, R.id.preservation, "field 'preservation'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.ivAddDepartmentEmpty = Utils.findRequiredViewAsType(source, R.id.iv_add_department_empty, "field 'ivAddDepartmentEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddDepartmentActivity target = this.target;
    // Unbinding twice throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null means the activity no longer holds references to its views.
    target.tvAddEmployee = null;
    target.addDepartmentRv = null;
    target.flNoDividedEmployee = null;
    target.rlDividedEmployee = null;
    target.inputDepartment = null;
    target.preservation = null;
    target.delete = null;
    target.ivAddDepartmentEmpty = null;

    // The base class clears its own bindings last, the reverse of the order used in the
    // constructor.
    super.unbind();
  }
}
