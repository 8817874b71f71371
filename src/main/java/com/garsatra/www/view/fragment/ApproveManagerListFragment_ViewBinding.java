/*
 * Butter Knife view binding for ApproveManagerListFragment: the constructor assigns the required
 * SuperRefreshRecyclerView from the inflated layout, and unbind clears it.
 */
package com.garsatra.www.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class ApproveManagerListFragment_ViewBinding implements Unbinder {
    private ApproveManagerListFragment target;

    @UiThread
    public ApproveManagerListFragment_ViewBinding(ApproveManagerListFragment target, View source) {
        this.target = target;

        // Throws if srrv_approve_manger is missing from source or is not a
        // SuperRefreshRecyclerView.
        target.srrv_approve_manger = Utils.findRequiredViewAsType(source, R.id.srrv_approve_manger, "field 'srrv_approve_manger'", SuperRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulls target first, so a second unbind finds null and throws.
        ApproveManagerListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.srrv_approve_manger = null;
    }
}
