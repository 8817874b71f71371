/*
 * Connects DetailDepartmentActivity's @BindView fields to the views in its layout and clears them
 * again, letting SecondBaseActivity_ViewBinding handle the base class's fields. The one-argument
 * constructor searches the activity's decor view. Each lookup throws if the id is missing or the
 * view has another type. unbind nulls the fields once and throws if it is called again.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class DetailDepartmentActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
    private DetailDepartmentActivity target;

    @UiThread
    public DetailDepartmentActivity_ViewBinding(DetailDepartmentActivity target) {
        // Searches the whole window, so it must run after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailDepartmentActivity_ViewBinding(DetailDepartmentActivity target, View source) {
        // Base fields are bound first here, and in unbind they are cleared last, after this
        // class's own fields.
        super(target, source);
        this.target = target;

        target.tvAddEmployee = Utils.findRequiredViewAsType(source, R.id.tv_add_employee, "field 'tvAddEmployee'", TextView.class);
        target.addDepartmentRv = Utils.findRequiredViewAsType(source, R.id.add_department_rv, "field 'addDepartmentRv'", RecyclerView.class);
        target.flNoDividedEmployee = Utils.findRequiredViewAsType(source, R.id.fl_no_divided_employee, "field 'flNoDividedEmployee'", FrameLayout.class);
        target.rlDividedEmployee = Utils.findRequiredViewAsType(source, R.id.rl_divided_employee, "field 'rlDividedEmployee'", RelativeLayout.class);
        target.inputDepartment = Utils.findRequiredViewAsType(source, R.id.input_department, "field 'inputDepartment'", EditText.class);
        target.preservation = Utils.findRequiredViewAsType(source, R.id.preservation, "field 'preservation'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);

    }

    @Override
    public void unbind() {
        DetailDepartmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind fail the check above.
        this.target = null;

        target.tvAddEmployee = null;
        target.addDepartmentRv = null;
        target.flNoDividedEmployee = null;
        target.rlDividedEmployee = null;
        target.inputDepartment = null;
        target.preservation = null;
        target.delete = null;
        super.unbind();
    }

}
