/*
 * Connects PermissionManagerActivity's srrv_permission field to the view with that id and clears
 * it again. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType looks the view up and casts it to SuperRefreshRecyclerView. unbind nulls
 * the target before the field, so a second call throws IllegalStateException.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.view.swipetoloadlayout.SuperRefreshRecyclerView;

public class PermissionManagerActivity_ViewBinding implements Unbinder {
  private PermissionManagerActivity target;

  @UiThread
  public PermissionManagerActivity_ViewBinding(PermissionManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionManagerActivity_ViewBinding(PermissionManagerActivity target, View source) {
    this.target = target;

    target.srrv_permission = Utils.findRequiredViewAsType(source, R.id.srrv_permission, "field 'srrv_permission'", SuperRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srrv_permission = null;
  }
}
