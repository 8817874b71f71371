/*
 * Binds ReprotAdviseActivity's radio group, comment box and submit button. On unbind it clears
 * them before the base binding clears its own fields.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.garsatra.www.view.view.FJEditTextCount;

public class ReprotAdviseActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private ReprotAdviseActivity target;

  @UiThread
  public ReprotAdviseActivity_ViewBinding(ReprotAdviseActivity target) {
    // The decor view is the search root when no view is supplied.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReprotAdviseActivity_ViewBinding(ReprotAdviseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time, naming the quoted field, if the id is absent from the layout
    // or has another type.
    target.mGgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'mGgroup'", RadioGroup.class);
    target.mAdavise = Utils.findRequiredViewAsType(source, R.id.adavise, "field 'mAdavise'", FJEditTextCount.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ReprotAdviseActivity target = this.target;
    // Unbinding twice throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGgroup = null;
    target.mAdavise = null;
    target.mSubmitBtn = null;

    super.unbind();
  }
}
