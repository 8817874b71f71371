/*
 * Binds TouristLoginActivity's view fields for Butter Knife. The constructor looks up each view by
 * its ID in the given root view, casts it to the field's type and assigns it;
 * findRequiredViewAsType fails when a view is absent or has another type. unbind sets every field
 * back to null so the activity no longer holds its views.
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

public class TouristLoginActivity_ViewBinding implements Unbinder {
  private TouristLoginActivity target;

  @UiThread
  public TouristLoginActivity_ViewBinding(TouristLoginActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouristLoginActivity_ViewBinding(TouristLoginActivity target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.literals = Utils.findRequiredViewAsType(source, R.id.literals, "field 'literals'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.llEnterpriseCode = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_code, "field 'llEnterpriseCode'", LinearLayout.class);
    target.ivLogWay = Utils.findRequiredViewAsType(source, R.id.iv_log_way, "field 'ivLogWay'", ImageView.class);
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    target.registerJoin = Utils.findRequiredViewAsType(source, R.id.register_join, "field 'registerJoin'", TextView.class);
    // The view with ID btn is the button that sends the login request.
    target.login = Utils.findRequiredViewAsType(source, R.id.btn, "field 'login'", Button.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouristLoginActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.literals = null;
    target.circle = null;
    target.llEnterpriseCode = null;
    target.ivLogWay = null;
    target.forgetPassword = null;
    target.registerJoin = null;
    target.login = null;
    target.et1 = null;
    target.et3 = null;
  }
}
