/*
 * Connects MonthStatisticalFragment's three annotated view fields to views in the inflated layout,
 * and clears them again on unbind.
 */
package com.garsatra.www.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;

public class MonthStatisticalFragment_ViewBinding implements Unbinder {
  private MonthStatisticalFragment target;

  @UiThread
  public MonthStatisticalFragment_ViewBinding(MonthStatisticalFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.istart_rv, "field 'recyclerView'", RecyclerView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvAttendanceType = Utils.findRequiredViewAsType(source, R.id.attendance_type, "field 'tvAttendanceType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthStatisticalFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.recyclerView = null;
    target.tvMonth = null;
    target.tvAttendanceType = null;
  }
}
