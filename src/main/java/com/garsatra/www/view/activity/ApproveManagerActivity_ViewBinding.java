/*
 * Wires three views of ApproveManagerActivity's layout (the approval tab strip, its view pager and
 * the secondary page title) into the activity's fields, and clears them again in unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * root it is given.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.custom.SecondaryPageTitle;

public class ApproveManagerActivity_ViewBinding implements Unbinder {
  private ApproveManagerActivity target;

  @UiThread
  public ApproveManagerActivity_ViewBinding(ApproveManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveManagerActivity_ViewBinding(ApproveManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // the source tree or the view is of another class.
    target.tabLayout_approve = Utils.findRequiredViewAsType(source, R.id.tabLayout_approve, "field 'tabLayout_approve'", TabLayout.class);
    target.secondary_message_title = Utils.findRequiredViewAsType(source, R.id.secondary_message_title, "field 'secondary_message_title'", SecondaryPageTitle.class);
    target.viewPager_approve = Utils.findRequiredViewAsType(source, R.id.viewPager_approve, "field 'viewPager_approve'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes any second unbind call hit the exception above.
    this.target = null;

    target.tabLayout_approve = null;
    target.secondary_message_title = null;
    target.viewPager_approve = null;
  }
}
