/*
 * Binds AccessControlActivity's title bar and refresh list to views in its layout after the
 * base-class binding has run, and clears those two fields again on unbind.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.garsatra.www.view.custom.SecondaryPageTitle;
import com.garsatra.www.view.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class AccessControlActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private AccessControlActivity target;

  @UiThread
  public AccessControlActivity_ViewBinding(AccessControlActivity target) {
    // With no root given, lookups start from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccessControlActivity_ViewBinding(AccessControlActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.secondary_message_title = Utils.findRequiredViewAsType(source, R.id.secondary_message_title, "field 'secondary_message_title'", SecondaryPageTitle.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.srrv, "field 'rvList'", SuperRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    AccessControlActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secondary_message_title = null;
    target.rvList = null;

    super.unbind();
  }
}
