/*
 * Connects DailyStatisticalFragment's grid, head-count text and date-choice text to the views of
 * its layout, and releases them on unbind. Each lookup is required, so a layout lacking one of
 * these ids fails when binding rather than later.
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

public class DailyStatisticalFragment_ViewBinding implements Unbinder {
  private DailyStatisticalFragment target;

  @UiThread
  public DailyStatisticalFragment_ViewBinding(DailyStatisticalFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.peopleNumber = Utils.findRequiredViewAsType(source, R.id.people_number, "field 'peopleNumber'", TextView.class);
    target.timeOPtion = Utils.findRequiredViewAsType(source, R.id.time_option, "field 'timeOPtion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyStatisticalFragment target = this.target;
    // The check comes before any field is nulled, so a repeated unbind throws without touching the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.peopleNumber = null;
    target.timeOPtion = null;
  }
}
