/*
 * ButterKnife binding for StatisticalMyFragment, created by ButterKnife.bind in the fragment's
 * initView. The constructor looks up ten views in the inflated layout and assigns them to the
 * fragment's fields, and unbind sets the same fields back to null.
 */
package com.garsatra.www.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;

public class StatisticalMyFragment_ViewBinding implements Unbinder {
  private StatisticalMyFragment target;

  @UiThread
  public StatisticalMyFragment_ViewBinding(StatisticalMyFragment target, View source) {
    // Kept so unbind can clear the same fragment later.
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has another view type,
    // naming the quoted field in its message.
    target.calendarRv = Utils.findRequiredViewAsType(source, R.id.calendar_rv, "field 'calendarRv'", RecyclerView.class);
    target.tvAttenance = Utils.findRequiredViewAsType(source, R.id.tv_attenance, "field 'tvAttenance'", TextView.class);
    target.tvAskForLeave = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_leave, "field 'tvAskForLeave'", TextView.class);
    target.tvLate = Utils.findRequiredViewAsType(source, R.id.tv_late, "field 'tvLate'", TextView.class);
    target.tvLeaveEarly = Utils.findRequiredViewAsType(source, R.id.tv_leave_early, "field 'tvLeaveEarly'", TextView.class);
    target.tvLackCard = Utils.findRequiredViewAsType(source, R.id.tv_lack_card, "field 'tvLackCard'", TextView.class);
    target.tvAbsenteeism = Utils.findRequiredViewAsType(source, R.id.tv_absenteeism, "field 'tvAbsenteeism'", TextView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    target.tvGoOut = Utils.findRequiredViewAsType(source, R.id.tv_go_out, "field 'tvGoOut'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticalMyFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarRv = null;
    target.tvAttenance = null;
    target.tvAskForLeave = null;
    target.tvLate = null;
    target.tvLeaveEarly = null;
    target.tvLackCard = null;
    target.tvAbsenteeism = null;
    target.tvField = null;
    target.tvGoOut = null;
    target.tab_layout = null;
  }
}
