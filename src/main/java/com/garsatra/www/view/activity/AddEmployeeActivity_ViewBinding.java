/*
 * Binds the RecyclerView of AddEmployeeActivity after the SecondBaseActivity_ViewBinding parent
 * has bound its own views. unbind clears this field and then lets the parent clear its fields.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class AddEmployeeActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private AddEmployeeActivity target;

  @UiThread
  public AddEmployeeActivity_ViewBinding(AddEmployeeActivity target) {
    // Without an explicit root view, the lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEmployeeActivity_ViewBinding(AddEmployeeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception naming addEmployeeRv if add_employee_rv is missing or is not a
    // RecyclerView.
    target.addEmployeeRv = Utils.findRequiredViewAsType(source, R.id.add_employee_rv, "field 'addEmployeeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddEmployeeActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addEmployeeRv = null;

    super.unbind();
  }
}
