/*
 * Connects the eight view fields of PersionalCenterInfoActivity to the views in its layout and
 * clears them again. The one-argument constructor uses the window's decor view as the search root,
 * and the two-argument form accepts any view as root. Each field is looked up by its resource id
 * with findRequiredViewAsType, which also casts it to the field's type, so a layout missing one of
 * these ids fails here rather than later in the activity. unbind sets the target to null before
 * clearing the fields, so a second unbind finds no target and throws IllegalStateException.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.garsatra.www.R;
import com.garsatra.www.view.custom.HorizontalColumnView;

public class PersionalCenterInfoActivity_ViewBinding implements Unbinder {
  private PersionalCenterInfoActivity target;

  @UiThread
  public PersionalCenterInfoActivity_ViewBinding(PersionalCenterInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersionalCenterInfoActivity_ViewBinding(PersionalCenterInfoActivity target, View source) {
    this.target = target;

    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", AvatarImageView.class);
    target.hcv_name = Utils.findRequiredViewAsType(source, R.id.hcv_name, "field 'hcv_name'", HorizontalColumnView.class);
    target.hcv_email = Utils.findRequiredViewAsType(source, R.id.hcv_email, "field 'hcv_email'", HorizontalColumnView.class);
    target.hcv_phone = Utils.findRequiredViewAsType(source, R.id.hcv_phone, "field 'hcv_phone'", HorizontalColumnView.class);
    target.hcv_deparment = Utils.findRequiredViewAsType(source, R.id.hcv_deparment, "field 'hcv_deparment'", HorizontalColumnView.class);
    target.hcv_position = Utils.findRequiredViewAsType(source, R.id.hcv_position, "field 'hcv_position'", HorizontalColumnView.class);
    target.tv_make_sure = Utils.findRequiredViewAsType(source, R.id.tv_make_sure, "field 'tv_make_sure'", TextView.class);
    target.lly_save = Utils.findRequiredViewAsType(source, R.id.lly_save, "field 'lly_save'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersionalCenterInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.hcv_name = null;
    target.hcv_email = null;
    target.hcv_phone = null;
    target.hcv_deparment = null;
    target.hcv_position = null;
    target.tv_make_sure = null;
    target.lly_save = null;
  }
}
