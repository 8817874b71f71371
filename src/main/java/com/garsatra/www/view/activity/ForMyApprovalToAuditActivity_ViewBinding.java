/*
 * Binds the twelve views of the approval review screen to fields of ForMyApprovalToAuditActivity
 * and releases them on unbind. The constructor lets the base binding run first, then looks up each
 * view by id under source and casts it to the field's type. unbind nulls the same twelve fields
 * before handing over to the base class.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class ForMyApprovalToAuditActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private ForMyApprovalToAuditActivity target;

  @UiThread
  public ForMyApprovalToAuditActivity_ViewBinding(ForMyApprovalToAuditActivity target) {
    // Defaults source to the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForMyApprovalToAuditActivity_ViewBinding(ForMyApprovalToAuditActivity target, View source
  ) {
    super(target, source);

    this.target = target;

    // The quoted field name only appears in the error raised when the id is missing or belongs to
    // another view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.examination_approval_detail, "field 'recyclerView'", RecyclerView.class);
    target.llForMyApproval = Utils.findRequiredViewAsType(source, R.id.ll_for_my_approval, "field 'llForMyApproval'", LinearLayout.class);
    target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", TextView.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
    target.transfer = Utils.findRequiredViewAsType(source, R.id.transfer, "field 'transfer'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.approveState = Utils.findRequiredViewAsType(source, R.id.approvestate, "field 'approveState'", TextView.class);
    target.approveType = Utils.findRequiredViewAsType(source, R.id.approvetype, "field 'approveType'", TextView.class);
    target.timeInterval = Utils.findRequiredViewAsType(source, R.id.time_interval, "field 'timeInterval'", TextView.class);
    target.approveContent = Utils.findRequiredViewAsType(source, R.id.approve_conent, "field 'approveContent'", TextView.class);
    target.approvalProcessRv = Utils.findRequiredViewAsType(source, R.id.approval_process, "field 'approvalProcessRv'", RecyclerView.class);
    // Every one of these ids must exist under source; one missing view stops the whole binding.
    target.tvAttachment = Utils.findRequiredViewAsType(source, R.id.attachment, "field 'tvAttachment'", TextView.class);
  }

  @Override
  public void unbind() {
    ForMyApprovalToAuditActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llForMyApproval = null;
    target.reject = null;
    target.agree = null;
    target.transfer = null;
    target.subject = null;
    target.approveState = null;
    target.approveType = null;
    target.timeInterval = null;
    target.approveContent = null;
    target.approvalProcessRv = null;
    target.tvAttachment = null;

    // The base class's fields are cleared last, after this class's own.
    super.unbind();
  }
}
