/*
 * ButterKnife view binding for JoinActivity: after the base binding, it assigns the two date
 * labels, description box, submit button, both panels and the follow-up button from the given root
 * by id. unbind() nulls them and then calls the base unbind.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.garsatra.www.view.view.FJEditTextCount;

public class JoinActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private JoinActivity target;

  @UiThread
  public JoinActivity_ViewBinding(JoinActivity target) {
    // Defaults the search root to the window's decor view, so the layout must already be inflated
    // into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinActivity_ViewBinding(JoinActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws at bind time if its id is absent or has another view type.
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mDescribe'", FJEditTextCount.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.Join = Utils.findRequiredViewAsType(source, R.id.Join, "field 'Join'", LinearLayout.class);
    target.Join_success = Utils.findRequiredViewAsType(source, R.id.Join_success, "field 'Join_success'", LinearLayout.class);
    target.go_look = Utils.findRequiredViewAsType(source, R.id.go_look, "field 'go_look'", Button.class);
  }

  @Override
  public void unbind() {
    JoinActivity target = this.target;
    // Guards against a second unbind, which would otherwise run with no target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartTime = null;
    target.mEndTime = null;
    target.mDescribe = null;
    target.submit_btn = null;
    target.Join = null;
    target.Join_success = null;
    target.go_look = null;

    // The base fields are released only after this class's own fields.
    super.unbind();
  }
}
