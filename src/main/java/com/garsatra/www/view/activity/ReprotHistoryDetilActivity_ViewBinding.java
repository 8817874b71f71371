/*
 * Binds the seventeen views of ReprotHistoryDetilActivity's layout into its fields and clears them
 * on unbind. Binding runs after the base binding has done its own. Unbind clears these fields
 * first and calls the base last, the reverse of the binding order.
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

public class ReprotHistoryDetilActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private ReprotHistoryDetilActivity target;

  @UiThread
  public ReprotHistoryDetilActivity_ViewBinding(ReprotHistoryDetilActivity target) {
    // The decor view covers the whole window, so ids anywhere in the content tree are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReprotHistoryDetilActivity_ViewBinding(ReprotHistoryDetilActivity target, View source) {
    // The base binding runs first, so its fields are set before these lookups.
    super(target, source);

    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or its view is of
    // another class. R.id.phone and R.id.submit_btn are also bound in ReportActivity's binding,
    // but each lookup searches only its own source view.
    target.mReportUsername = Utils.findRequiredViewAsType(source, R.id.report_username, "field 'mReportUsername'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.position, "field 'mPosition'", TextView.class);
    target.mDiscript = Utils.findRequiredViewAsType(source, R.id.discript, "field 'mDiscript'", TextView.class);
    // The three RecyclerViews only get found here; the activity sets their layout managers and
    // adapters later.
    target.mImage_rv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImage_rv'", RecyclerView.class);
    target.mFeedbackImageRv = Utils.findRequiredViewAsType(source, R.id.feedback_image_rv, "field 'mFeedbackImageRv'", RecyclerView.class);
    target.mApproveRv = Utils.findRequiredViewAsType(source, R.id.approve_rv, "field 'mApproveRv'", RecyclerView.class);
    target.mSatisfied = Utils.findRequiredViewAsType(source, R.id.satisfied, "field 'mSatisfied'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
    // The LinearLayout containers are bound apart from their contents, and the activity hides or
    // shows a whole section through them by status.
    target.mllRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mllRemark'", LinearLayout.class);
    target.llEndDescription = Utils.findRequiredViewAsType(source, R.id.ll_end_description, "field 'llEndDescription'", LinearLayout.class);
    target.endDescription = Utils.findRequiredViewAsType(source, R.id.end_description, "field 'endDescription'", TextView.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ReprotHistoryDetilActivity target = this.target;
    // A second unbind throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views, so the activity must not
    // touch them after unbind.
    target.mReportUsername = null;
    target.mPhone = null;
    target.mCompanyName = null;
    target.mCode = null;
    target.mTime = null;
    target.mType = null;
    target.mPosition = null;
    target.mDiscript = null;
    target.mImage_rv = null;
    target.mFeedbackImageRv = null;
    target.mApproveRv = null;
    target.mSatisfied = null;
    target.mRemark = null;
    target.mllRemark = null;
    target.llEndDescription = null;
    target.endDescription = null;
    target.mSubmitBtn = null;

    super.unbind();
  }
}
