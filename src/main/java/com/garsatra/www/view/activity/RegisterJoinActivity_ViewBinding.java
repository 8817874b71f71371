/*
 * Attaches ten views of RegisterJoinActivity to its fields by id, using the window's decor view
 * when no root is given. unbind sets every one of them back to null, and a binding can be unbound
 * only once.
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

public class RegisterJoinActivity_ViewBinding implements Unbinder {
  private RegisterJoinActivity target;

  @UiThread
  public RegisterJoinActivity_ViewBinding(RegisterJoinActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterJoinActivity_ViewBinding(RegisterJoinActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type, so the
    // layout must contain all ten ids.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.literals = Utils.findRequiredViewAsType(source, R.id.literals, "field 'literals'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.llEnterpriseCode = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_code, "field 'llEnterpriseCode'", LinearLayout.class);
    target.ivLogWay = Utils.findRequiredViewAsType(source, R.id.iv_log_way, "field 'ivLogWay'", ImageView.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // The field register is filled from id btn, so the field name and the id differ.
    target.register = Utils.findRequiredViewAsType(source, R.id.btn, "field 'register'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterJoinActivity target = this.target;
    // Unbinding twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used before the fields are nulled.
    this.target = null;

    target.rl = null;
    target.literals = null;
    target.circle = null;
    target.llEnterpriseCode = null;
    target.ivLogWay = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.tv2 = null;
    target.register = null;
  }
}
