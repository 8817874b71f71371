/*
 * Puts each view of a detail screen onto the matching field of its activity, then clears those
 * fields again. The two-argument constructor lets the superclass bind its own views first. It then
 * finds each view by resource id inside the source view, checks that it is the expected widget
 * class, and stores it on the activity. The one-argument constructor uses the activity window's
 * decor view as the source. unbind can run once per binding, and it clears this class's fields
 * before the superclass clears its own.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class ReleaseHistoryDetilActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  /**
   * The bound activity. The constructor sets it and unbind sets it back to null, and unbind uses
   * that null to detect a second call.
   */
  private ReleaseHistoryDetilActivity target;

  @UiThread
  public ReleaseHistoryDetilActivity_ViewBinding(ReleaseHistoryDetilActivity target) {
    // The decor view is the root of the window, so every lookup searches the activity's whole view
    // tree, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHistoryDetilActivity_ViewBinding(ReleaseHistoryDetilActivity target, View source) {
    // Superclass bindings are made first, from the same source view.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.custom_name = Utils.findRequiredViewAsType(source, R.id.custom_name, "field 'custom_name'", TextView.class);
    target.custom_company = Utils.findRequiredViewAsType(source, R.id.custom_company, "field 'custom_company'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.apply_time = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'apply_time'", TextView.class);
    target.apply_release_time = Utils.findRequiredViewAsType(source, R.id.apply_release_time, "field 'apply_release_time'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.approval_opinion = Utils.findRequiredViewAsType(source, R.id.approval_opinion, "field 'approval_opinion'", EditText.class);
    target.approval_opinion1 = Utils.findRequiredViewAsType(source, R.id.approval_opinion1, "field 'approval_opinion1'", EditText.class);
    target.statu = Utils.findRequiredViewAsType(source, R.id.statu, "field 'statu'", TextView.class);
    target.image_rv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'image_rv'", RecyclerView.class);
    target.btn_release = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btn_release'", Button.class);
    target.btn_refuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btn_refuse'", Button.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.ll_remark1 = Utils.findRequiredViewAsType(source, R.id.ll_remark1, "field 'll_remark1'", LinearLayout.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.ll_operation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'll_operation'", LinearLayout.class);
    // From here the field names differ from the ids (mWuguan is found by wuguan), and only the id
    // argument decides which view is fetched.
    target.mWuguan = Utils.findRequiredViewAsType(source, R.id.wuguan, "field 'mWuguan'", TextView.class);
    target.mAnbao = Utils.findRequiredViewAsType(source, R.id.anbao, "field 'mAnbao'", TextView.class);
    target.mFinish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'mFinish'", TextView.class);
    target.mReopresstTwo = Utils.findRequiredViewAsType(source, R.id.reopress_two, "field 'mReopresstTwo'", ImageView.class);
    target.mReopresstThree = Utils.findRequiredViewAsType(source, R.id.reopress_three, "field 'mReopresstThree'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReleaseHistoryDetilActivity target = this.target;
    // A second call fails at once instead of touching an activity whose fields are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches every later call.
    this.target = null;

    // Every field set in the constructor is reset here, so a lookup added there needs a matching
    // line in this list.
    target.custom_name = null;
    target.custom_company = null;
    target.code = null;
    target.apply_time = null;
    target.apply_release_time = null;
    target.describe = null;
    target.approval_opinion = null;
    target.approval_opinion1 = null;
    target.statu = null;
    target.image_rv = null;
    target.btn_release = null;
    target.btn_refuse = null;
    target.ll_remark = null;
    target.ll_remark1 = null;
    target.submit_btn = null;
    target.ll_operation = null;
    target.mWuguan = null;
    target.mAnbao = null;
    target.mFinish = null;
    target.mReopresstTwo = null;
    target.mReopresstThree = null;

    // The superclass clears its bindings last, the reverse of the constructor's order.
    super.unbind();
  }
}
