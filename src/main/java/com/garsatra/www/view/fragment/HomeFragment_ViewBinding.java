/*
 * Looks up twelve views by resource id in the inflated layout, checks their types and stores them
 * in HomeFragment's package-visible fields, then sets those fields back to null on unbind. The
 * constructor must run on the UI thread with the fragment's root view. Until unbind, the
 * fragment's fields point at views owned by source. Unbind works once: a second call finds target
 * already null and throws.
 */
package com.garsatra.www.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.custom.HomePageCommonTitle;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. Set to null in unbind, which marks the bindings as
   * cleared and drops the reference.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if source has no view with that id or the view is not of
    // the given class. The quoted text names the field in that error.
    target.serviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_service_rv, "field 'serviceRecyclerView'", RecyclerView.class);
    // statusBar is kept as a plain View, so its lookup checks only that the id exists.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.officeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_office_rv, "field 'officeRecyclerView'", RecyclerView.class);
    target.spaceRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_space_rv, "field 'spaceRecyclerView'", RecyclerView.class);
    target.openDoor = Utils.findRequiredViewAsType(source, R.id.home_open_door, "field 'openDoor'", ImageView.class);
    target.llSapience = Utils.findRequiredViewAsType(source, R.id.ll_sapience, "field 'llSapience'", LinearLayout.class);
    target.llOffice = Utils.findRequiredViewAsType(source, R.id.ll_office, "field 'llOffice'", LinearLayout.class);
    target.llSpace = Utils.findRequiredViewAsType(source, R.id.ll_space, "field 'llSpace'", LinearLayout.class);
    target.tvSapience = Utils.findRequiredViewAsType(source, R.id.tv_sapience, "field 'tvSapience'", TextView.class);
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'tvSpace'", TextView.class);
    target.homePageCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'homePageCommonTitle'", HomePageCommonTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call hits the exception above.
    this.target = null;

    target.serviceRecyclerView = null;
    target.statusBar = null;
    target.officeRecyclerView = null;
    target.spaceRecyclerView = null;
    target.openDoor = null;
    target.llSapience = null;
    target.llOffice = null;
    target.llSpace = null;
    target.tvSapience = null;
    target.tvOffice = null;
    target.tvSpace = null;
    target.homePageCommonTitle = null;
  }
}
