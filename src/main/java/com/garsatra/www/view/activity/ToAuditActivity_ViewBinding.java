/*
 * Connects ToAuditActivity's view fields to the views in its layout by id, and releases them. The
 * one-argument constructor uses the window's decor view as the lookup root. The two-argument one
 * finds and casts each view after the base binding has run. unbind clears this class's fields
 * first, then the base class's, and rejects a second call.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class ToAuditActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private ToAuditActivity target;

  /**
   * Uses the whole window content as the search root.
   */
  @UiThread
  public ToAuditActivity_ViewBinding(ToAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToAuditActivity_ViewBinding(ToAuditActivity target, View source) {
    // Inherited fields are bound first.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.examination_approval_detail, "field 'recyclerView'", RecyclerView.class);
    target.llForMyApproval = Utils.findRequiredViewAsType(source, R.id.ll_for_my_approval, "field 'llForMyApproval'", LinearLayout.class);
    target.etForMyApproval = Utils.findRequiredViewAsType(source, R.id.et_for_my_approval, "field 'etForMyApproval'", EditText.class);
    target.tvPassed = Utils.findRequiredViewAsType(source, R.id.tv_passed, "field 'tvPassed'", TextView.class);
    target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", TextView.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
  }

  @Override
  public void unbind() {
    ToAuditActivity target = this.target;
    // target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.recyclerView = null;
    target.llForMyApproval = null;
    target.etForMyApproval = null;
    target.tvPassed = null;
    target.reject = null;
    target.agree = null;

    // The base binding then releases the fields it bound.
    super.unbind();
  }
}
