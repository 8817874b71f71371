/*
 * Looks up each login-screen view by resource id and stores it in the matching field of
 * UserLoginActivity, then clears those fields again in unbind. The one-argument constructor
 * searches the window's decor view, so the activity's content view must already be set when it
 * runs. The two-argument form can search any root view. After unbind the binding holds no target,
 * and a second unbind throws.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsatra.www.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the activity; null means the bindings are already cleared.
   */
  private UserLoginActivity target;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view has a
    // different type. A layout change that drops or retypes one of these ids therefore fails here
    // at bind time, not later at first use.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.literals = Utils.findRequiredViewAsType(source, R.id.literals, "field 'literals'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.llEnterpriseCode = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_code, "field 'llEnterpriseCode'", LinearLayout.class);
    target.ivLogWay = Utils.findRequiredViewAsType(source, R.id.iv_log_way, "field 'ivLogWay'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditText.class);
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    target.registerJoin = Utils.findRequiredViewAsType(source, R.id.register_join, "field 'registerJoin'", TextView.class);
    // The login field is bound to the view whose id is btn, not to an id named after the field.
    target.login = Utils.findRequiredViewAsType(source, R.id.btn, "field 'login'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginActivity target = this.target;
    // Reading and nulling the target before clearing the fields makes a repeated call fail at
    // once, instead of touching an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.literals = null;
    target.circle = null;
    target.llEnterpriseCode = null;
    target.ivLogWay = null;
    target.iv1 = null;
    target.et1 = null;
    target.iv2 = null;
    target.et2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.et3 = null;
    target.forgetPassword = null;
    target.registerJoin = null;
    target.login = null;
  }
}
