/*
 * Binds the request detail activity's views from its layout to the activity's fields with
 * ButterKnife, and clears them again in unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument one accepts any root view. Both let the base binding attach
 * the parent class's fields first. unbind may run only once; after it, every field bound here is
 * null and the base binding is unbound too.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class MobileOfficeRequestDetailActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  /**
   * Held only from construction until unbind; null means the bindings have been cleared.
   */
  private MobileOfficeRequestDetailActivity target;

  @UiThread
  public MobileOfficeRequestDetailActivity_ViewBinding(MobileOfficeRequestDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it; this needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileOfficeRequestDetailActivity_ViewBinding(MobileOfficeRequestDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent from source or the view is
    // of another class, naming the field, so a layout mismatch fails here instead of later as a
    // null field.
    target.rvOfficeWorker = Utils.findRequiredViewAsType(source, R.id.office_worker, "field 'rvOfficeWorker'", RecyclerView.class);
    target.officePosition = Utils.findRequiredViewAsType(source, R.id.officeposition, "field 'officePosition'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.massage = Utils.findRequiredViewAsType(source, R.id.massage, "field 'massage'", TextView.class);
    target.applicationTime = Utils.findRequiredViewAsType(source, R.id.applicationtime, "field 'applicationTime'", TextView.class);
    target.agreeTime = Utils.findRequiredViewAsType(source, R.id.agreetime, "field 'agreeTime'", TextView.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titlee, "field 'title'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.company_location = Utils.findRequiredViewAsType(source, R.id.company_location, "field 'company_location'", TextView.class);
    target.Relationship = Utils.findRequiredViewAsType(source, R.id.Relationship, "field 'Relationship'", TextView.class);
    target.company_mannger = Utils.findRequiredViewAsType(source, R.id.company_mannger, "field 'company_mannger'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.btnno = Utils.findRequiredViewAsType(source, R.id.btnno, "field 'btnno'", TextView.class);
    target.btnyes = Utils.findRequiredViewAsType(source, R.id.btnyes, "field 'btnyes'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", LinearLayout.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MobileOfficeRequestDetailActivity target = this.target;
    // The first call nulls target below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference lets the views be collected even if the activity object outlives
    // its layout.
    target.rvOfficeWorker = null;
    target.officePosition = null;
    target.time = null;
    target.massage = null;
    target.applicationTime = null;
    target.agreeTime = null;
    target.agree = null;
    target.llAgree = null;
    target.title = null;
    target.company_name = null;
    target.company_location = null;
    target.Relationship = null;
    target.company_mannger = null;
    target.et = null;
    target.btnno = null;
    target.btnyes = null;
    target.company = null;
    target.ll_btn = null;

    // Runs last, so the parent class's fields are released after this class's.
    super.unbind();
  }
}
