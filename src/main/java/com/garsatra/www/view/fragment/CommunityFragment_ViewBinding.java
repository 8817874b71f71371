/*
 * Finds the five views CommunityFragment uses in the inflated layout and assigns them to its
 * fields, and unbind sets those fields back to null.
 */
package com.garsatra.www.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.view.swipetoloadlayout.SuperRefreshRecyclerView;
import com.helin.loadinglayout.LoadingLayout;

/**
 * CommunityFragment的黄油刀注射器
 */
public class CommunityFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the binding as cleared.
     */
    private CommunityFragment target;

    @UiThread
    public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing, and the quoted text names the field in
        // that error.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.srrv_community = Utils.findRequiredViewAsType(source, R.id.srrv_community, "field 'srrv_community'", SuperRefreshRecyclerView.class);
        target.llcontent=Utils.findRequiredViewAsType(source,R.id.llcontent,"field 'llcontent'",LinearLayout.class);
        target.tv_issue=Utils.findRequiredViewAsType(source,R.id.tv_issue,"field 'tv_issue'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityFragment target = this.target;
        // A second unbind throws instead of doing nothing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the state is already marked as unbound.
        this.target = null;
        target.statusBar = null;
        target.loadingLayout = null;
        target.srrv_community = null;
        target.llcontent=null;
        target.tv_issue=null;
    }
}
