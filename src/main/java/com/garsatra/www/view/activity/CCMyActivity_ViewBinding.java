/*
 * Adds CCMyActivity's three views to the base activity binding: the list, the empty-state layout
 * and the refresh layout. The constructor first lets the superclass bind its views from the same
 * source, then looks up these three by id and type. unbind sets them to null and only then calls
 * the superclass unbind, so the base fields are released last. A second call throws because the
 * target reference is already cleared.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CCMyActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private CCMyActivity target;

  @UiThread
  public CCMyActivity_ViewBinding(CCMyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CCMyActivity_ViewBinding(CCMyActivity target, View source) {
    // The superclass binds the base activity's own views before this binding stores its target.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cc_my_rv, "field 'recyclerView'", RecyclerView.class);
    target.llNoContent = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'llNoContent'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    CCMyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNoContent = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
