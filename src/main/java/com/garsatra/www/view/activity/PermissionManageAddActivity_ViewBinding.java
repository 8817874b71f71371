/*
 * Binds the permission list, hint text, button row and both buttons of a
 * PermissionManageAddActivity layout into its fields and clears them on unbind. It has no parent
 * binding, so it binds and clears only these five fields. The one-argument constructor searches
 * the window's decor view.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;

public class PermissionManageAddActivity_ViewBinding implements Unbinder {
  private PermissionManageAddActivity target;

  @UiThread
  public PermissionManageAddActivity_ViewBinding(PermissionManageAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionManageAddActivity_ViewBinding(PermissionManageAddActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the root view or the view has a different type.
    target.ryv_permissions = Utils.findRequiredViewAsType(source, R.id.ryv_permissions, "field 'ryv_permissions'", RecyclerView.class);
    target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    target.lly_buttons = Utils.findRequiredViewAsType(source, R.id.lly_buttons, "field 'lly_buttons'", LinearLayout.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionManageAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryv_permissions = null;
    target.tv_remind = null;
    target.lly_buttons = null;
    target.tv_cancle = null;
    target.tv_submit = null;
  }
}
