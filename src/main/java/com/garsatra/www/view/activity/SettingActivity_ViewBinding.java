/*
 * Binds the settings screen's views into the activity's fields and clears them again. The
 * one-argument constructor looks the views up under the window's decor view, and the two-argument
 * one looks them up under any given root. unbind() then nulls each field and may be called only
 * once per binding.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Delegates with the decor view as the root, so the window must already hold the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.rly_password_modify = Utils.findRequiredViewAsType(source, R.id.rly_password_modify, "field 'rly_password_modify'", RelativeLayout.class);
    target.rly_new_message = Utils.findRequiredViewAsType(source, R.id.rly_new_message, "field 'rly_new_message'", RelativeLayout.class);
    target.rly_app_info = Utils.findRequiredViewAsType(source, R.id.rly_app_info, "field 'rly_app_info'", RelativeLayout.class);
    target.iv_message_switch = Utils.findRequiredViewAsType(source, R.id.iv_message_switch, "field 'iv_message_switch'", ImageView.class);
    target.tv_logout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rly_password_modify = null;
    target.rly_new_message = null;
    target.rly_app_info = null;
    target.iv_message_switch = null;
    target.tv_logout = null;
    target.tvAbout = null;
  }
}
