/*
 * Connects the clock-in fragment's views to its fields and releases them again. The constructor
 * finds each view under source by id, casts it to the declared widget type and stores it on
 * target. unbind nulls target first and then every field the constructor set, so the fragment
 * keeps no views afterwards and a repeated unbind throws. The constructor is marked for the UI
 * thread.
 */
package com.garsatra.www.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.helin.loadinglayout.LoadingLayout;

public class ClockInFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value means the bindings were already
   * cleared.
   */
  private ClockInFragment target;

  @UiThread
  public ClockInFragment_ViewBinding(ClockInFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted text names the field in that error. Field names and id names do not always match:
    // imageView comes from clock_in_working_card and tvWorkPosition from work_position.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.clock_in_working_card, "field 'imageView'", ImageView.class);
    target.workSituation = Utils.findRequiredViewAsType(source, R.id.work_situation, "field 'workSituation'", RelativeLayout.class);
    target.afterWorkSituation = Utils.findRequiredViewAsType(source, R.id.after_work_situation, "field 'afterWorkSituation'", RelativeLayout.class);
    target.afterWorkIv = Utils.findRequiredViewAsType(source, R.id.after_work_iv, "field 'afterWorkIv'", ImageView.class);
    target.finishSituation = Utils.findRequiredViewAsType(source, R.id.finish_situation, "field 'finishSituation'", RelativeLayout.class);
    // TextView fields follow. The variants numbered 1 or 2 are distinct views, each bound from its
    // own id.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.goToWorkTime = Utils.findRequiredViewAsType(source, R.id.go_to_work_time, "field 'goToWorkTime'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.fromWorkTime = Utils.findRequiredViewAsType(source, R.id.from_work_time, "field 'fromWorkTime'", TextView.class);
    target.goToWorkTime1 = Utils.findRequiredViewAsType(source, R.id.go_to_work_time1, "field 'goToWorkTime1'", TextView.class);
    target.clockTime = Utils.findRequiredViewAsType(source, R.id.clock_time, "field 'clockTime'", TextView.class);
    target.fromWorkTime1 = Utils.findRequiredViewAsType(source, R.id.from_work_time1, "field 'fromWorkTime1'", TextView.class);
    target.location1 = Utils.findRequiredViewAsType(source, R.id.location1, "field 'location1'", TextView.class);
    target.re_location = Utils.findRequiredViewAsType(source, R.id.re_location, "field 're_location'", TextView.class);
    target.re_location1 = Utils.findRequiredViewAsType(source, R.id.re_location1, "field 're_location1'", TextView.class);
    target.goToWorkTime2 = Utils.findRequiredViewAsType(source, R.id.go_to_work_time2, "field 'goToWorkTime2'", TextView.class);
    target.goToWorkClockTime2 = Utils.findRequiredViewAsType(source, R.id.go_to_work_clock_time2, "field 'goToWorkClockTime2'", TextView.class);
    target.fromWorkTime2 = Utils.findRequiredViewAsType(source, R.id.from_work_time2, "field 'fromWorkTime2'", TextView.class);
    target.fromWorkClockTime2 = Utils.findRequiredViewAsType(source, R.id.from_work_clock_time2, "field 'fromWorkClockTime2'", TextView.class);
    // The three status images are bound as ImageView, so the layout must declare those ids as
    // image views.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.goToWorkStatus2 = Utils.findRequiredViewAsType(source, R.id.go_to_work_status2, "field 'goToWorkStatus2'", ImageView.class);
    target.fromWrokStatus2 = Utils.findRequiredViewAsType(source, R.id.from_work_status2, "field 'fromWrokStatus2'", ImageView.class);
    // The container and the position rows are bound as FrameLayout and LinearLayout, so changing
    // the layout to another ViewGroup type would fail here.
    target.flAllClock = Utils.findRequiredViewAsType(source, R.id.fl_all_clock, "field 'flAllClock'", FrameLayout.class);
    target.tvWorkPosition = Utils.findRequiredViewAsType(source, R.id.work_position, "field 'tvWorkPosition'", TextView.class);
    target.tvWorkPosition1 = Utils.findRequiredViewAsType(source, R.id.work_position1, "field 'tvWorkPosition1'", TextView.class);
    target.llPosition1 = Utils.findRequiredViewAsType(source, R.id.position1, "field 'llPosition1'", LinearLayout.class);
    target.llPosition2 = Utils.findRequiredViewAsType(source, R.id.position2, "field 'llPosition2'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.up_update_clock = Utils.findRequiredViewAsType(source, R.id.up_update_clock, "field 'up_update_clock'", TextView.class);
    target.up_update_clock1 = Utils.findRequiredViewAsType(source, R.id.up_update_clock1, "field 'up_update_clock1'", TextView.class);
    target.down_update_clock1 = Utils.findRequiredViewAsType(source, R.id.down_update_clock1, "field 'down_update_clock1'", TextView.class);
    target.up_replace_clock = Utils.findRequiredViewAsType(source, R.id.up_replace_clock, "field 'up_replace_clock'", TextView.class);
    target.up_replace_clock1 = Utils.findRequiredViewAsType(source, R.id.up_replace_clock1, "field 'up_replace_clock1'", TextView.class);
    target.down_replace_clock1 = Utils.findRequiredViewAsType(source, R.id.down_replace_clock1, "field 'down_replace_clock1'", TextView.class);
    // The loading layout comes from the external loadinglayout library rather than the Android
    // widget set.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInFragment target = this.target;
    // Guards against a second unbind. target is cleared below before the fields, so any repeated
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigns is reset here in the same order, so each binding added
    // above needs a matching reset.
    target.imageView = null;
    target.workSituation = null;
    target.afterWorkSituation = null;
    target.afterWorkIv = null;
    target.finishSituation = null;
    target.date = null;
    target.time = null;
    target.goToWorkTime = null;
    target.location = null;
    target.fromWorkTime = null;
    target.goToWorkTime1 = null;
    target.clockTime = null;
    target.fromWorkTime1 = null;
    target.location1 = null;
    target.re_location = null;
    target.re_location1 = null;
    target.goToWorkTime2 = null;
    target.goToWorkClockTime2 = null;
    target.fromWorkTime2 = null;
    target.fromWorkClockTime2 = null;
    target.status = null;
    target.goToWorkStatus2 = null;
    target.fromWrokStatus2 = null;
    target.flAllClock = null;
    target.tvWorkPosition = null;
    target.tvWorkPosition1 = null;
    target.llPosition1 = null;
    target.llPosition2 = null;
    target.tv_time = null;
    target.up_update_clock = null;
    target.up_update_clock1 = null;
    target.down_update_clock1 = null;
    target.up_replace_clock = null;
    target.up_replace_clock1 = null;
    target.down_replace_clock1 = null;
    target.mLoadingLayout = null;
  }
}
