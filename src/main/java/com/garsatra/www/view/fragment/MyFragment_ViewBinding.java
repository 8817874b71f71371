/*
 * Connects MyFragment's @BindView fields to the views of an inflated layout and later clears them.
 * The constructor looks up each id in the given root view and assigns the match to the fragment's
 * package-visible field. unbind nulls those fields and the stored target.
 */
package com.garsatra.www.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.garsatra.www.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is how a second unbind call is detected.
   */
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the expected class,
    // naming the field in its message.
    target.ryv_functions = Utils.findRequiredViewAsType(source, R.id.ryv_functions, "field 'ryv_functions'", RecyclerView.class);
    target.rly_persion = Utils.findRequiredViewAsType(source, R.id.rly_persion, "field 'rly_persion'", RelativeLayout.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.tvUserRole = Utils.findRequiredViewAsType(source, R.id.tv_user_role, "field 'tvUserRole'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", AvatarImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    // statusBar is only needed as a plain View, so no class check is made.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryv_functions = null;
    target.rly_persion = null;
    target.ivSetting = null;
    target.tvUserRole = null;
    target.iv_header = null;
    target.tv_name = null;
    target.tv_company = null;
    target.statusBar = null;
  }
}
