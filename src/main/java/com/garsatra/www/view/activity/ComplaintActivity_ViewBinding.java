/*
 * Binds ComplaintActivity's own views on top of the bindings from SecondBaseActivity_ViewBinding.
 * The constructors run the base binding first and then look up this screen's ids. unbind clears
 * this class's fields before delegating to the base class.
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

public class ComplaintActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private ComplaintActivity target;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target, View source) {
    // The base class binds the fields declared in SecondBaseActivity before this class binds its
    // own.
    super(target, source);
    this.target = target;

    target.IvNewBuild = Utils.findRequiredViewAsType(source, R.id.iv_new_build, "field 'IvNewBuild'", ImageView.class);
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.rlApply = Utils.findRequiredViewAsType(source, R.id.rl_apply, "field 'rlApply'", RelativeLayout.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    // view1 is looked up as a plain View, so no type check applies to it.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.IvNewBuild = null;
    target.ivHistory = null;
    target.mLoadingLayout = null;
    target.rlApply = null;
    target.rlHistory = null;
    target.view1 = null;

    // The base bindings are cleared last, after this class has nulled its own fields.
    super.unbind();
  }
}
