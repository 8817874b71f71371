/*
 * ButterKnife binding for NewComplaintActivity. The constructor looks up each required view in the
 * given root by id, casts it to its field's type and assigns it to the activity. unbind clears
 * those fields and then lets the base binding clear its own.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.garsatra.www.view.view.FJEditTextCount;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewComplaintActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private NewComplaintActivity target;

  @UiThread
  public NewComplaintActivity_ViewBinding(NewComplaintActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewComplaintActivity_ViewBinding(NewComplaintActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // a different type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.information = Utils.findRequiredViewAsType(source, R.id.information, "field 'information'", FJEditTextCount.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.report_image_rv, "field 'rv'", RecyclerView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    NewComplaintActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.information = null;
    target.rv = null;
    target.submit_btn = null;
    target.mFlowlayout = null;

    super.unbind();
  }
}
