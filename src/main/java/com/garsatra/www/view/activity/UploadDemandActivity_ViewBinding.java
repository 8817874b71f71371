/*
 * Binds UploadDemandActivity's view fields for Butter Knife on top of its base class binding. The
 * super constructor first binds SecondBaseActivity's fields from the same root, then this class
 * looks up and assigns its five own views. unbind clears those five fields and then calls
 * super.unbind so the base fields are cleared too.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class UploadDemandActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private UploadDemandActivity target;

  @UiThread
  public UploadDemandActivity_ViewBinding(UploadDemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadDemandActivity_ViewBinding(UploadDemandActivity target, View source) {
    // The base class fields are bound first and from the same root view, so both levels see one
    // layout.
    super(target, source);

    this.target = target;

    target.tvRequirementType = Utils.findRequiredViewAsType(source, R.id.requirement_type, "field 'tvRequirementType'", TextView.class);
    target.tvEnterpriseNum = Utils.findRequiredViewAsType(source, R.id.enterprise_num, "field 'tvEnterpriseNum'", TextView.class);
    target.tvEnterpriseTime = Utils.findRequiredViewAsType(source, R.id.enterprise_time, "field 'tvEnterpriseTime'", TextView.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'etIntroduce'", EditText.class);
    // The view with ID btn is the submit button.
    target.button = Utils.findRequiredViewAsType(source, R.id.btn, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    UploadDemandActivity target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRequirementType = null;
    target.tvEnterpriseNum = null;
    target.tvEnterpriseTime = null;
    target.etIntroduce = null;
    target.button = null;

    // Runs after the subclass fields are cleared, so the base binding then performs its own
    // clearing.
    super.unbind();
  }
}
