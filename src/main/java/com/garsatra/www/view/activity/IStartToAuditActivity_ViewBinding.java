/*
 * ButterKnife view binding for IStartToAuditActivity: on construction it runs the base binding,
 * then looks up each annotated view in the given root by id and assigns it to the activity's
 * field. unbind() reverses this, nulling those fields before delegating to the base class.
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

public class IStartToAuditActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind(); a null value marks the binding as already released.
   */
  private IStartToAuditActivity target;

  @UiThread
  public IStartToAuditActivity_ViewBinding(IStartToAuditActivity target) {
    // With no root given, the lookup searches the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IStartToAuditActivity_ViewBinding(IStartToAuditActivity target, View source) {
    // The base binding is called first, so inherited fields are bound before this subclass's
    // fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view is not of the
    // given class; the quoted field name appears in that error.
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.examination_approval_detail, "field 'recyclerView'", RecyclerView.class);
    target.llForMyApproval = Utils.findRequiredViewAsType(source, R.id.ll_for_my_approval, "field 'llForMyApproval'", LinearLayout.class);
    target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", TextView.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.approveState = Utils.findRequiredViewAsType(source, R.id.approvestate, "field 'approveState'", TextView.class);
    target.approveType = Utils.findRequiredViewAsType(source, R.id.approvetype, "field 'approveType'", TextView.class);
    target.timeInterval = Utils.findRequiredViewAsType(source, R.id.time_interval, "field 'timeInterval'", TextView.class);
    target.approveContent = Utils.findRequiredViewAsType(source, R.id.approve_conent, "field 'approveContent'", TextView.class);
    target.approvalProcessRv = Utils.findRequiredViewAsType(source, R.id.approval_process, "field 'approvalProcessRv'", RecyclerView.class);
    target.tvAttachment = Utils.findRequiredViewAsType(source, R.id.attachment, "field 'tvAttachment'", TextView.class);
  }

  @Override
  public void unbind() {
    IStartToAuditActivity target = this.target;
    // A second unbind() call throws here instead of clearing the fields again.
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

    // Subclass fields are cleared first and the base fields last, the reverse of the binding
    // order.
    super.unbind();
  }
}
