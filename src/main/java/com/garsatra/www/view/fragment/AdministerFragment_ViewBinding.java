/*
 * Butter Knife view binding for AdministerFragment: the constructor looks up each required view in
 * the inflated layout and assigns it to the fragment's fields, and unbind clears them again.
 */
package com.garsatra.www.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.helin.loadinglayout.LoadingLayout;

/**
 * 上 下 班时间  考勤人数  groupName  考勤周期
 */

public class AdministerFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields were bound; null after unbind.
     */
    private AdministerFragment target;

    @UiThread
    public AdministerFragment_ViewBinding(AdministerFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted field name goes into that error message.
        target.aname = Utils.findRequiredViewAsType(source, R.id.aname, "field 'aname'", TextView.class);
        target.peopleNumber = Utils.findRequiredViewAsType(source, R.id.people_number, "field 'peopleNumber'", TextView.class);
        target.upTime = Utils.findRequiredViewAsType(source, R.id.up_time, "field 'upTime'", TextView.class);
        target.downTime = Utils.findRequiredViewAsType(source, R.id.down_time, "field 'downTime'", TextView.class);
        target.WrokPeriod = Utils.findRequiredViewAsType(source, R.id.workperiod, "field 'WrokPeriod'", TextView.class);
        target.attendanceType = Utils.findRequiredViewAsType(source, R.id.attendancetype, "field 'attendanceType'", TextView.class);
        target.clockSite = Utils.findRequiredViewAsType(source, R.id.clocksite, "field 'clockSite'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
        target.tvScope = Utils.findRequiredViewAsType(source,R.id.tv_scope,"field 'tvScope'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and nulls the field first, so a second unbind call finds null
        // and throws instead of clearing twice.
        AdministerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the view fields lets the fragment outlive its layout without holding on to the
        // views.
        target.aname = null;
        target.peopleNumber = null;
        target.upTime = null;
        target.downTime = null;
        target.WrokPeriod = null;
        target.attendanceType = null;
        target.clockSite = null;
        target.mLoadingLayout = null;
        target.tvScope = null;
        target.tvScope = null;
    }
}
