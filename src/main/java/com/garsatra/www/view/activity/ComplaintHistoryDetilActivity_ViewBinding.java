/*
 * Binds each @BindView field of ComplaintHistoryDetilActivity to its view in the layout, after the
 * base class binds its own views, and clears those fields again on unbind. The binding holds the
 * activity as its target until unbind is called.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class ComplaintHistoryDetilActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private ComplaintHistoryDetilActivity target;

  /**
   * Uses the window's decor view as the root, so every bound id is searched within the whole
   * activity layout.
   */
  @UiThread
  public ComplaintHistoryDetilActivity_ViewBinding(ComplaintHistoryDetilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintHistoryDetilActivity_ViewBinding(ComplaintHistoryDetilActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has a
    // different class, so a layout change breaks binding here instead of leaving a null field.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'mTelephone'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'mCode'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
    target.mDiscript = Utils.findRequiredViewAsType(source, R.id.discript, "field 'mDiscript'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.result, "field 'mResult'", TextView.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind call finds the target already cleared and throws, so each binding can be
    // released only once.
    ComplaintHistoryDetilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mTelephone = null;
    target.mCode = null;
    target.mTime = null;
    target.mCompanyName = null;
    target.mDiscript = null;
    target.mRecyclerView = null;
    target.mResult = null;
    target.mSubmitBtn = null;
    target.llResult = null;

    // This class's fields are cleared first, then the base class releases its own bindings.
    super.unbind();
  }
}
