/*
 * Binds nine ApprovalActivity fields by id (three icons, two plain views, three row layouts and
 * the loading layout) after the base class's bindings, and nulls them on unbind.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.helin.loadinglayout.LoadingLayout;

public class ApprovalActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private ApprovalActivity target;

  @UiThread
  public ApprovalActivity_ViewBinding(ApprovalActivity target) {
    // Without a given root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalActivity_ViewBinding(ApprovalActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain every view listed.
    target.iStartIV = Utils.findRequiredViewAsType(source, R.id.i_start_iv, "field 'iStartIV'", ImageView.class);
    target.forMyApprovalIv = Utils.findRequiredViewAsType(source, R.id.for_my_approval_iv, "field 'forMyApprovalIv'", ImageView.class);
    target.ccMyIv = Utils.findRequiredViewAsType(source, R.id.cc_my_iv, "field 'ccMyIv'", ImageView.class);
    // view2 and view3 are bound as plain View, so any view type with these ids fits.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.rlStart = Utils.findRequiredViewAsType(source, R.id.rl_i_start, "field 'rlStart'", RelativeLayout.class);
    target.rlForMyApproval = Utils.findRequiredViewAsType(source, R.id.rl_for_my_approval, "field 'rlForMyApproval'", RelativeLayout.class);
    target.rlCcMy = Utils.findRequiredViewAsType(source, R.id.rl_cc_my, "field 'rlCcMy'", RelativeLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ApprovalActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iStartIV = null;
    target.forMyApprovalIv = null;
    target.ccMyIv = null;
    target.view2 = null;
    target.view3 = null;
    target.rlStart = null;
    target.rlForMyApproval = null;
    target.rlCcMy = null;
    target.mLoadingLayout = null;

    // The base class's bindings are cleared last, after this class's fields.
    super.unbind();
  }
}
