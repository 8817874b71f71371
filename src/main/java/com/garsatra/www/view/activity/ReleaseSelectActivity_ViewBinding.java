/*
 * Puts the six views of the two-entry menu screen onto its activity's fields, then clears them.
 * The constructor finds each id inside the source view and checks its class. unbind sets each
 * field back to null, throws if it is called a second time, and lets the superclass clear its own
 * views last.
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

public class ReleaseSelectActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private ReleaseSelectActivity target;

  @UiThread
  public ReleaseSelectActivity_ViewBinding(ReleaseSelectActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSelectActivity_ViewBinding(ReleaseSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.apply_report = Utils.findRequiredViewAsType(source, R.id.apply_report, "field 'apply_report'", ImageView.class);
    target.history_list = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'history_list'", ImageView.class);
    // No class check is made here, because the field is a plain View.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.rlReport = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseSelectActivity target = this.target;
    // Throws on a second unbind, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apply_report = null;
    target.history_list = null;
    target.view2 = null;
    target.mLoadingLayout = null;
    target.rlReport = null;
    target.rlHistory = null;

    super.unbind();
  }
}
