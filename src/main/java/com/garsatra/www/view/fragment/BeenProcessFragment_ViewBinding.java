/*
 * Binds BeenProcessFragment's three view fields to views looked up by id in the inflated layout,
 * and clears them again on unbind. findRequiredViewAsType throws when a view is missing or of the
 * wrong type. unbind drops the target on its first call, so a second call throws.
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

public class BeenProcessFragment_ViewBinding implements Unbinder {
  private BeenProcessFragment target;

  @UiThread
  public BeenProcessFragment_ViewBinding(BeenProcessFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.been_process_rv, "field 'recyclerView'", RecyclerView.class);
    target.llNoContent = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'llNoContent'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeenProcessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNoContent = null;
    target.mRefreshLayout = null;
  }
}
