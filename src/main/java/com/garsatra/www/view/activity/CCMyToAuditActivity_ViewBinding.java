/*
 * Binds the activity's view fields to views in its layout and clears them again. The one-argument
 * constructor uses the window's decor view as the source. The two-argument constructor lets the
 * base binding bind first, then finds each id with ButterKnife's findRequiredViewAsType, which
 * throws if a view is missing or has another type. unbind nulls every field it set and then calls
 * the base unbind.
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

/**
 * 抄送／我的审批
 */
public class CCMyToAuditActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  /**
   * Held so that unbind can reach the fields; it becomes null once the bindings are cleared.
   */
  private CCMyToAuditActivity target;

  @UiThread public CCMyToAuditActivity_ViewBinding(CCMyToAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public CCMyToAuditActivity_ViewBinding(CCMyToAuditActivity target, View source) {
    // The base binding runs first, so the base class's fields are bound before this class's
    // fields.
    super(target, source);

    this.target = target;

    // The quoted field name appears in the exception message when the view cannot be bound.
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.examination_approval_detail, "field 'recyclerView'",
            RecyclerView.class);
    target.llForMyApproval =
        Utils.findRequiredViewAsType(source, R.id.ll_for_my_approval, "field 'llForMyApproval'",
            LinearLayout.class);
    target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", TextView.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.approveState =
        Utils.findRequiredViewAsType(source, R.id.approvestate, "field 'approveState'",
            TextView.class);
    target.approveType =
        Utils.findRequiredViewAsType(source, R.id.approvetype, "field 'approveType'", TextView.class);
    target.timeInterval =
        Utils.findRequiredViewAsType(source, R.id.time_interval, "field 'timeInterval'",
            TextView.class);
    target.approveContent =
        Utils.findRequiredViewAsType(source, R.id.approve_conent, "field 'approveContent'",
            TextView.class);
    target.approvalProcessRv =
        Utils.findRequiredViewAsType(source, R.id.approval_process, "field 'approvalProcessRv'",
            RecyclerView.class);
    target.tvAttachment =
        Utils.findRequiredViewAsType(source, R.id.attachment, "field 'tvAttachment'", TextView.class);
  }

  @Override public void unbind() {
    CCMyToAuditActivity target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.recyclerView = null;
    target.llForMyApproval = null;
    target.reject = null;
    target.agree = null;
    target.subject = null;
    target.approveState = null;
    target.approveType = null;
    target.timeInterval = null;
    target.approveContent = null;
    target.approvalProcessRv = null;
    target.tvAttachment = null;

    // The base fields are cleared last, mirroring the constructor's order.
    super.unbind();
  }
}
