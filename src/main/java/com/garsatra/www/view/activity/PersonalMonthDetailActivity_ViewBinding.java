/*
 * Binds the activity's view fields to the views with matching ids and clears them on unbind. The
 * base class binds its own fields first through super. unbind clears this class's fields before
 * calling the base unbind.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class PersonalMonthDetailActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private PersonalMonthDetailActivity target;

  /**
   * Searches from the window's decor view.
   */
  @UiThread
  public PersonalMonthDetailActivity_ViewBinding(PersonalMonthDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalMonthDetailActivity_ViewBinding(PersonalMonthDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so the layout must
    // contain all ten of these views.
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
  public void unbind() {
    PersonalMonthDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds these views after unbinding.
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

    super.unbind();
  }
}
