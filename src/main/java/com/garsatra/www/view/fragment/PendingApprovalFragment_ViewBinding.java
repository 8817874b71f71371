/*
 * Binds the three views of PendingApprovalFragment by id when constructed. ButterKnife's
 * findRequiredViewAsType fails if a view is missing or has another type, and unbind clears the
 * fields again.
 */
package com.garsatra.www.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PendingApprovalFragment_ViewBinding implements Unbinder {
  private PendingApprovalFragment target;

  @UiThread
  public PendingApprovalFragment_ViewBinding(PendingApprovalFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pending_approval_rv, "field 'recyclerView'", RecyclerView.class);
    target.llNoContent = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'llNoContent'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingApprovalFragment target = this.target;
    // A second unbind throws because target was already set to null. Nulling the fields drops the
    // fragment's references to the inflated views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNoContent = null;
    target.mRefreshLayout = null;
  }
}
