/*
 * Binds the activity's @BindView fields to views looked up by id and clears them again on unbind.
 * The base class binding is set up first and released last, so its fields are available for the
 * whole time this class's fields are. Each field here matches one @BindView annotation in the
 * activity.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class NewAttendanceUnitActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the fields; it becomes null after the first unbind.
   */
  private NewAttendanceUnitActivity target;

  @UiThread
  public NewAttendanceUnitActivity_ViewBinding(NewAttendanceUnitActivity target) {
    // The activity form looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAttendanceUnitActivity_ViewBinding(NewAttendanceUnitActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type, so the layout and the fields must stay in step.
    target.participateInAttendance = Utils.findRequiredViewAsType(source, R.id.participate_in_attendance, "field 'participateInAttendance'", RelativeLayout.class);
    target.goToWork = Utils.findRequiredViewAsType(source, R.id.go_to_work, "field 'goToWork'", TextView.class);
    target.afterWork = Utils.findRequiredViewAsType(source, R.id.after_work, "field 'afterWork'", TextView.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    target.numberPeople = Utils.findRequiredViewAsType(source, R.id.number_people, "field 'numberPeople'", TextView.class);
    target.rlAttendancePosition = Utils.findRequiredViewAsType(source, R.id.rl_attendance_position, "field 'rlAttendancePosition'", RelativeLayout.class);
    target.llScope = Utils.findRequiredViewAsType(source, R.id.ll_scope, "field 'llScope'", LinearLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // The Button with id btn goes to the field named determine.
    target.determine = Utils.findRequiredViewAsType(source, R.id.btn, "field 'determine'", Button.class);
    target.attendanceUnitName = Utils.findRequiredViewAsType(source, R.id.attendance_unit_name, "field 'attendanceUnitName'", EditText.class);
    target.goToLocation = Utils.findRequiredViewAsType(source, R.id.go_to_location, "field 'goToLocation'", TextView.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    target.etScope = Utils.findRequiredViewAsType(source, R.id.et_scope, "field 'etScope'", EditText.class);
  }

  @Override
  public void unbind() {
    NewAttendanceUnitActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.participateInAttendance = null;
    target.goToWork = null;
    target.afterWork = null;
    target.week = null;
    target.numberPeople = null;
    target.rlAttendancePosition = null;
    target.llScope = null;
    target.rg = null;
    target.determine = null;
    target.attendanceUnitName = null;
    target.goToLocation = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.etScope = null;

    // Base bindings are released after this class's own fields.
    super.unbind();
  }
}
