/*
 * Binds the seven views of ReportActivity's layout into its fields and clears them again.
 * Construction looks up each id under a root view and casts it. Unbind drops those references and
 * then lets the base binding clear the fields it owns, so the two lists mirror each other and must
 * change together.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.garsatra.www.view.view.FJEditTextCount;

public class ReportActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // With no root given, the window's decor view is searched, which holds the whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butterknife's required lookup throws, naming the quoted field, if the id is missing or its
    // view has another type, so a layout change fails here rather than later.
    target.report_type = Utils.findRequiredViewAsType(source, R.id.report_type, "field 'report_type'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", EditText.class);
    target.information = Utils.findRequiredViewAsType(source, R.id.information, "field 'information'", FJEditTextCount.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.report_image_rv, "field 'rv'", RecyclerView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report_type = null;
    target.name = null;
    target.phone = null;
    target.location = null;
    target.information = null;
    target.rv = null;
    target.submit_btn = null;

    super.unbind();
  }
}
