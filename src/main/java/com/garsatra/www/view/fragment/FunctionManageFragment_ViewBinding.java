/*
 * Butter Knife view binding for FunctionManageFragment. The constructor finds the two
 * RelativeLayout rows in the inflated view and stores them in the fragment's fields, and unbind
 * clears them again. Each binding may be unbound only once.
 */
package com.garsatra.www.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;

public class FunctionManageFragment_ViewBinding implements Unbinder {
    private FunctionManageFragment target;

    @UiThread
    public FunctionManageFragment_ViewBinding(FunctionManageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when source has no view with this id or the view is not a
        // RelativeLayout, so the layout must keep both ids.
        target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
        target.rl_2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_2'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FunctionManageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields are cleared makes a second unbind throw instead of
        // running again.
        this.target = null;

        target.rl_1 = null;
        target.rl_2 = null;
    }
}
