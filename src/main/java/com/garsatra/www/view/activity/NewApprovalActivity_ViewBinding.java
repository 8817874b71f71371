/*
 * Binds `NewApprovalActivity`'s annotated views by id and clears them on `unbind`, layered over
 * `SecondBaseActivity_ViewBinding`. The superclass constructor runs first and binds the base
 * activity's fields. This class then binds its own 13 fields: the attachment, approver and CC
 * `RecyclerView`s, the time pickers and their rows, the subject and detail inputs, and the submit
 * button. `unbind` reverses this, clearing this class's fields before delegating to the
 * superclass. It must run at most once, since a second call throws.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.garsatra.www.view.view.FJEditTextCount;

public class NewApprovalActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private NewApprovalActivity target;

  @UiThread
  public NewApprovalActivity_ViewBinding(NewApprovalActivity target) {
    // Without an explicit source, lookups run against the window's decor view, which requires the
    // layout to be inflated already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewApprovalActivity_ViewBinding(NewApprovalActivity target, View source) {
    // Base-class fields are bound before the subclass's own, and a missing base view throws here
    // before any field below is set.
    super(target, source);

    // The typed reference is kept here separately so `unbind` can clear subclass fields without
    // casting the superclass's copy.
    this.target = target;

    target.annexRv = Utils.findRequiredViewAsType(source, R.id.approval_annex_rv, "field 'annexRv'", RecyclerView.class);
    target.approvalRv = Utils.findRequiredViewAsType(source, R.id.approval_rv, "field 'approvalRv'", RecyclerView.class);
    target.ccRv = Utils.findRequiredViewAsType(source, R.id.cc_rv, "field 'ccRv'", RecyclerView.class);
    target.timeStart = Utils.findRequiredViewAsType(source, R.id.time_option_start, "field 'timeStart'", TextView.class);
    target.timeEnd = Utils.findRequiredViewAsType(source, R.id.time_option_end, "field 'timeEnd'", TextView.class);
    target.rlStart = Utils.findRequiredViewAsType(source, R.id.rl_start, "field 'rlStart'", RelativeLayout.class);
    target.rlEnd = Utils.findRequiredViewAsType(source, R.id.rl_end, "field 'rlEnd'", RelativeLayout.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", EditText.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.title_starttime = Utils.findRequiredViewAsType(source, R.id.title_starttime, "field 'title_starttime'", TextView.class);
    // The detail field must be a `FJEditTextCount`; a view of another class at this id makes the
    // lookup throw.
    target.examinationApprovalDetail = Utils.findRequiredViewAsType(source, R.id.examination_approval_detail, "field 'examinationApprovalDetail'", FJEditTextCount.class);
    target.tvApprovalType = Utils.findRequiredViewAsType(source, R.id.approval_type, "field 'tvApprovalType'", TextView.class);
  }

  @Override
  public void unbind() {
    NewApprovalActivity target = this.target;
    // A null `target` means this binding was already cleared, so repeated `unbind` calls are
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.annexRv = null;
    target.approvalRv = null;
    target.ccRv = null;
    target.timeStart = null;
    target.timeEnd = null;
    target.rlStart = null;
    target.rlEnd = null;
    target.btn = null;
    target.subject = null;
    target.tv_end_time = null;
    target.title_starttime = null;
    target.examinationApprovalDetail = null;
    target.tvApprovalType = null;

    // Delegating last lets the superclass clear the base fields and run its own already-cleared
    // check.
    super.unbind();
  }
}
