/*
 * Wires the seven views that ApproveManagerApproveActivity needs into the activity's fields: the
 * allow and deny buttons, two name labels, the mobile label, the comment label and the round head
 * image. unbind sets all seven back to null. When no root is passed, the window's decor view is
 * searched.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.view.CircleImageView;

public class ApproveManagerApproveActivity_ViewBinding implements Unbinder {
  private ApproveManagerApproveActivity target;

  @UiThread
  public ApproveManagerApproveActivity_ViewBinding(ApproveManagerApproveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveManagerApproveActivity_ViewBinding(ApproveManagerApproveActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the requested class, quoting
    // the field name in the message, so a mismatched layout shows up at bind time.
    target.tv_allow = Utils.findRequiredViewAsType(source, R.id.tv_allow, "field 'tv_allow'", TextView.class);
    target.tv_deny = Utils.findRequiredViewAsType(source, R.id.tv_deny, "field 'tv_deny'", TextView.class);
    target.tv_beinvite_name = Utils.findRequiredViewAsType(source, R.id.tv_beinvite_name, "field 'tv_beinvite_name'", TextView.class);
    target.tv_beinvite_name2 = Utils.findRequiredViewAsType(source, R.id.tv_beinvite_name2, "field 'tv_beinvite_name2'", TextView.class);
    target.tv_beinvite_moblie = Utils.findRequiredViewAsType(source, R.id.tv_beinvite_moblie, "field 'tv_beinvite_moblie'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveManagerApproveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first turns a repeated unbind into the exception above.
    this.target = null;

    target.tv_allow = null;
    target.tv_deny = null;
    target.tv_beinvite_name = null;
    target.tv_beinvite_name2 = null;
    target.tv_beinvite_moblie = null;
    target.tv_comment = null;
    target.iv_header = null;
  }
}
